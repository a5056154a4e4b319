package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C6: tasks run on the main thread, awaited from others, and the future helpers. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Test public void callAsyncRunsOnTheMainThreadAndReportsItsResult() throws Exception {
        PendingTask<String> task = AppUtils2.callAsync(() -> Looper.myLooper() == Looper.getMainLooper() ? "main" : "other");
        assertFalse(task.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("main", AppUtils2.getTaskResult(task));

        PendingTask<String> failing = AppUtils2.callAsync(() -> { throw new IOException("disk"); });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failing.isSuccessful());
        ExecutionException e = assertThrows(ExecutionException.class, () -> AppUtils2.getTaskResult(failing));
        assertEquals("disk", e.getCause().getMessage());
        assertEquals("done", AppUtils2.getTaskResult(AppUtils2.forResult("done")));
        PendingTaskImpl<String> cancelled = new PendingTaskImpl<>();
        cancelled.cancel();
        assertThrows(CancellationException.class, () -> AppUtils2.getTaskResult(cancelled));
    }

    @Test public void awaitTaskWaitsOffTheMainThreadOnly() throws Exception {
        assertThrows(IllegalStateException.class, () -> AppUtils2.awaitTask(AppUtils2.forResult(1)));
        PendingTaskImpl<Integer> task = new PendingTaskImpl<>();
        FutureTask<Integer> waiter = new FutureTask<>(() -> AppUtils2.awaitTask(task));
        new Thread(waiter).start();
        Thread.sleep(100);
        assertFalse(waiter.isDone());
        task.setResult(42);
        assertEquals(Integer.valueOf(42), waiter.get(5, TimeUnit.SECONDS));
        PendingTaskImpl<Integer> failed = new PendingTaskImpl<>();
        FutureTask<Integer> waiter2 = new FutureTask<>(() -> AppUtils2.awaitTask(failed));
        new Thread(waiter2).start();
        failed.setException(new IllegalStateException("x"));
        assertTrue(assertThrows(ExecutionException.class, () -> waiter2.get(5, TimeUnit.SECONDS)).getCause() instanceof ExecutionException);
    }

    @Test public void futures() throws Exception {
        assertEquals("v", AppUtils2.immediateFuture("v").get());
        assertNull(AppUtils2.immediateFuture(null).get());
        assertEquals("Future was expected to be done: pending",
                assertThrows(IllegalStateException.class, () -> AppUtils2.getDone(new CompletableFuture<String>() {
                    @Override public String toString() { return "pending"; }
                })).getMessage());
        assertEquals("ok", AppUtils2.getDone(CompletableFuture.completedFuture("ok")));
        CompletableFuture<String> later = new CompletableFuture<>();
        Thread.currentThread().interrupt();
        new Thread(() -> { try { Thread.sleep(50); } catch (InterruptedException ignored) { } later.complete("late"); }).start();
        assertEquals("late", AppUtils2.getUninterruptibly(later));
        assertTrue(Thread.interrupted());
    }
}
