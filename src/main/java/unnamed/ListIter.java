package unnamed;

import java.util.ListIterator;

/** A list iterator that does not support remove, set or add. */
public abstract class ListIter<T> extends UnmodifiableIter<T> implements ListIterator<T> {
    @Deprecated
    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }
}
