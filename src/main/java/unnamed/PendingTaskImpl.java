/*
 * Keeps a task's outcome, and the listeners waiting for it, under one lock. Every completion goes
 * through complete, which records the outcome once and drains the waiting list. Each listener is
 * queued as a dispatch to its own executor. When it runs, it checks whether the outcome concerns
 * it, so only the success, failure or cancel listeners react.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The task the program creates: completed once by setResult, setException or cancel; listeners run on their executors. */
public class PendingTaskImpl<TResult> implements PendingResult<TResult>, ResultSource<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override public boolean isComplete() { synchronized (lock) { return complete; } }
    @Override public boolean isCanceled() { synchronized (lock) { return canceled; } }
    /**
     * Cancellation leaves exception null, so the canceled check is what stops a canceled task from
     * counting as a success.
     */
    @Override public boolean isSuccessful() { synchronized (lock) { return complete && !canceled && exception == null; } }
    @Override public Exception getException() { synchronized (lock) { return exception; } }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            // The checks run in this order: an incomplete task fails first, then a canceled one,
            // then a failed one is rethrown wrapped in RuntimeException.
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public void setResult(TResult value) { complete(value, null, false); }

    public void setException(Exception e) { complete(null, AppUtils2.checkNotNull(e, "Exception must not be null"), false); }

    public boolean cancel() {
        // An already completed task cannot be canceled, and false tells the caller its outcome
        // stands.
        synchronized (lock) { if (complete) return false; }
        complete(null, null, true);
        return true;
    }

    private void complete(TResult value, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            // A second completion of any kind throws here instead of overwriting the outcome, for
            // example setResult after setException.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true; result = value; exception = e; canceled = cancel;
            // The list is copied and cleared under the lock but run after the lock is released.
            // That way no executor call happens while the lock is held, and each queued dispatch
            // runs once.
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    private PendingTask<TResult> whenComplete(Executor executor, Runnable onComplete) {
        Runnable dispatch = () -> executor.execute(onComplete);
        synchronized (lock) {
            // Before completion, the dispatch is parked for complete to run. After completion, it
            // runs at once, so a listener added late still fires exactly once on its executor.
            if (!complete) { waiting.add(dispatch); return this; }
        }
        dispatch.run();
        return this;
    }

    @Override
    public PendingTask<TResult> addOnSuccessListener(Executor executor, SuccessListener<? super TResult> listener) {
        return whenComplete(executor, () -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    @Override
    public PendingTask<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        return whenComplete(executor, () -> { if (!canceled && exception != null) listener.onException(exception); });
    }

    @Override
    public PendingTask<TResult> addOnCanceledListener(Executor executor, CancelListener listener) {
        return whenComplete(executor, () -> { if (isCanceled()) listener.onCancelled(); });
    }
}
