/*
 * Bridges a Callable onto a PendingTaskImpl so that the task always ends either with a result or
 * with an exception.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Runs a callable and completes the task with its result or exception. */
public class CallableTaskRunnable<T> implements Runnable {
    private final PendingTaskImpl<T> task;
    private final Callable<T> callable;

    public CallableTaskRunnable(PendingTaskImpl<T> task, Callable<T> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
