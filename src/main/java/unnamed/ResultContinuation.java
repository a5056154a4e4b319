/*
 * Receives the finished task and returns a new value, or throws.
 */
package unnamed;

/** Work that follows a task, given the completed task. */
public interface ResultContinuation<TResult, TContinuationResult> {
    TContinuationResult then(PendingResult<TResult> task) throws Exception;
}
