/*
 * Plain JUnit tests of TaskContinuation, with no Android runtime. The executor only collects
 * runnables in a list, so each test decides when the continuation runs. The continuation turns the
 * parent's completion into another PendingResult, and its result, exception or cancellation is
 * expected to be passed on to the target task. JUnit makes a new instance for each test, so the
 * fields start fresh every time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskContinuationTest {
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Collects runnables instead of running them, so nothing happens until a test calls run().
     */
    private final Executor executor = queued::add;
    private final PendingTaskImpl<String> parent = new PendingTaskImpl<>();
    private final PendingTaskImpl<Integer> next = new PendingTaskImpl<>();
    private final PendingTaskImpl<Integer> source = new PendingTaskImpl<>();

    /**
     * Completing the parent must queue exactly one runnable on the executor and run nothing
     * inline.
     */
    private void completeParent(ResultContinuation<String, PendingResult<Integer>> continuation) {
        new TaskContinuation<>(executor, continuation, source).onParentComplete(parent);
        assertEquals(1, queued.size());
        queued.get(0).run();
    }

    @Test
    public void runsOnItsExecutorAndPassesTheResultOn() {
        parent.setResult("abc");
        completeParent(task -> next);
        // The continuation has returned next, which is still pending, so the target stays
        // incomplete until next gets its result.
        assertTrue(!source.isComplete());
        next.setResult(3);
        assertEquals(Integer.valueOf(3), source.getResult());
    }

    @Test
    public void passesExceptionsAndCancellationOn() {
        IllegalStateException failure = new IllegalStateException("boom");
        // The exception thrown by the continuation must reach the target as the same instance.
        completeParent(task -> { throw failure; });
        assertSame(failure, source.getException());
        PendingTaskImpl<Integer> nulled = new PendingTaskImpl<>();
        queued.clear();
        // A continuation that returns null is expected to fail the target with a
        // NullPointerException.
        new TaskContinuation<String, Integer>(executor, task -> null, nulled).onParentComplete(parent);
        queued.get(0).run();
        assertTrue(nulled.getException() instanceof NullPointerException);
        PendingTaskImpl<Integer> cancelled = new PendingTaskImpl<>();
        queued.clear();
        new TaskContinuation<String, Integer>(executor, task -> next, cancelled).onParentComplete(parent);
        queued.get(0).run();
        // Cancelling the task returned by the continuation must cancel the target as well.
        next.cancel();
        assertTrue(cancelled.isCanceled());
    }
}
