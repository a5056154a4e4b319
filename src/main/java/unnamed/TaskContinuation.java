/*
 * Links a user continuation to a parent task and passes on the outcome of the task that
 * continuation returns. When the parent completes, a ContinuationRunnable for it is handed to the
 * executor. The success, failure and cancel callbacks each settle taskSource with the matching
 * result, exception or cancellation.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * A continuation that wraps user function.
 *
 * @param <TResult> Task result type.
 * @param <TContinuationResult> User function result type.
 */
public final class TaskContinuation<
        TResult,
        TContinuationResult>
        implements SuccessListener<TContinuationResult>,
        FailureListener,
        CancelListener,
        CompletionListener {
    public final Executor executor;
    public final ResultContinuation<TResult, PendingResult<TContinuationResult>> continuation;
    /**
     * Receives the final outcome. Each listener method below settles it in exactly one way.
     */
    public final ResultSource<TContinuationResult> taskSource;

    public TaskContinuation(
            @NonNull Executor executor,
            @NonNull ResultContinuation<TResult, PendingResult<TContinuationResult>> continuation,
            @NonNull ResultSource<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onException(@NonNull Exception exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult newValue) {
        taskSource.setResult(newValue);
    }

    @Override
    public final void onCancelled() {
        taskSource.cancel();
    }

    @Override
    public final void onParentComplete(@NonNull PendingResult parent) {
        // Work for the completed parent runs on the given executor, not on the thread that
        // reported completion.
        executor.execute(new ContinuationRunnable(this, parent));
    }
}
