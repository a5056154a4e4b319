/*
 * Describes a one-shot asynchronous outcome that callers can poll through the is-methods or
 * observe through listeners. Each listener runs on the executor passed with it, and the add
 * methods return the task so registrations can be chained.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A task that completes once with a result, an exception or a cancellation (PendingTaskImpl). */
public interface PendingTask<TResult> {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    /** The result; throws IllegalStateException before completion, the exception wrapped after a failure. */
    TResult getResult();

    /**
     * Null unless the task failed; a canceled task also reports null. Besides the cases the
     * getResult comment lists, a canceled task makes getResult throw CancellationException.
     */
    Exception getException();

    PendingTask<TResult> addOnSuccessListener(Executor executor, SuccessListener<? super TResult> listener);

    PendingTask<TResult> addOnFailureListener(Executor executor, FailureListener listener);

    PendingTask<TResult> addOnCanceledListener(Executor executor, CancelListener listener);
}
