package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C11: main-thread and worker posting; C12: navigation through ARouter and its error task. */
@RunWith(RobolectricTestRunner.class)
public class ThreadsAndNavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test public void mainThreadPosting() throws Exception {
        List<String> ran = new ArrayList<>();
        AppUtils2.runOnMainThread(() -> ran.add("now"), false);
        AppUtils2.runOnMainThread(() -> ran.add("queued"), true);
        AppUtils2.runOnMainThread(null, true);
        assertEquals(List.of("now"), ran);
        Thread other = new Thread(() -> AppUtils2.runOnMainThread(() -> ran.add("from other"), false));
        other.start();
        other.join();
        AppUtils2.postToMainThread(() -> ran.add("posted"));
        Runnable removed = () -> ran.add("removed");
        AppUtils2.postDelayedToMainThread(removed, 100);
        AppUtils2.postDelayedToMainThread(() -> ran.add("delayed"), 1000);
        AppUtils2.removeMainCallbacks(removed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("now", "queued", "from other", "posted"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("delayed", ran.get(4));
        assertEquals(5, ran.size());
    }

    @Test public void workerChoiceAndPool() throws Exception {
        AppUtils2.postToWorker(() -> { });
        WorkerHandlerPool.WorkerHandler[] workers = AppUtils2.workerPool.handlers;
        CountDownLatch release = new CountDownLatch(1);
        workers[0].post(() -> { try { release.await(); } catch (InterruptedException ignored) { } });
        assertTrue(WorkerHandlerPool.WorkerHandler.getPendingCount(workers[0]) >= 1);
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        AppUtils2.postToWorker(() -> { ranOn.set(Looper.myLooper()); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(workers[0].getLooper(), ranOn.get());
        release.countDown();
        AtomicReference<String> thread = new AtomicReference<>();
        CountDownLatch pooled = new CountDownLatch(1);
        AppUtils2.executeOnPool(() -> { thread.set(Thread.currentThread().getName()); pooled.countDown(); });
        assertTrue(pooled.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread().getName(), thread.get());
    }

    @Test public void navigationToAnUnknownRouteShowsTheErrorTask() {
        AppUtils2.navigate("", app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        // the route table is empty under Robolectric (no generated routes): ARouter reports the path lost
        AppUtils2.navigate("/cleaner/quicken", app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This page cannot be opened", ShadowToast.getTextOfLatestToast());
    }
}
