/*
 * One step of a task chain: it calls the continuation's function with the finished parent, then
 * routes whatever the returned task does back to the same TaskContinuation.
 */
package unnamed;

/** Runs a TaskContinuation's function on the completed parent and joins the task it returns. */
public class ContinuationRunnable implements Runnable {
    private final TaskContinuation continuation;
    private final PendingResult parent;

    public ContinuationRunnable(TaskContinuation continuation, PendingResult parent) {
        this.continuation = continuation;
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        PendingResult next;
        try {
            next = (PendingResult) continuation.continuation.then(parent);
        } catch (Exception e) {
            continuation.onException(e);
            return;
        }
        // A null task is reported as a failure rather than left to hang, since nothing would ever
        // complete the continuation.
        if (next == null) {
            continuation.onException(new NullPointerException("Continuation returned null"));
            return;
        }
        // Runnable::run as the executor delivers each outcome on whichever thread completes the
        // returned task.
        next.addOnSuccessListener(Runnable::run, continuation);
        next.addOnFailureListener(Runnable::run, continuation);
        next.addOnCanceledListener(Runnable::run, continuation);
    }
}
