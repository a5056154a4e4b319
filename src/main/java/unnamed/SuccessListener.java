/*
 * Callback for a task's successful result; TaskAwaitListener implements it for Object results.
 */
package unnamed;

/** Told a task's result when it succeeds. */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
