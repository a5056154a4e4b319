/*
 * Wraps one reflective Field so deserialization code can assign it again and again, including
 * final instance fields.
 */
package unnamed;

import java.lang.reflect.Field;

/** Sets a (final) field while an object is read back from a stream. */
public class SerialFieldSetter<T> {
    private final Field field;

    /** The second argument is the unused marker the caller passes (null). */
    public SerialFieldSetter(Field field, Object unused) {
        this.field = field;
        // Access is granted once here, which is why set treats IllegalAccessException as
        // impossible.
        field.setAccessible(true);
    }

    public void set(T instance, Object value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The int is boxed to Integer, and Field.set unboxes it again for an int field.
     */
    public void set(T instance, int value) {
        set(instance, (Object) value);
    }
}
