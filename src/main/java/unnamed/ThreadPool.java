/*
 * One lazily built instance holds a cached thread pool for background work and a main-looper
 * handler for delayed main-thread work, and the static methods reach both through Holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background pool, and delayed work on the main thread. */
public class ThreadPool {
    public final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The nested holder class loads on first use, so INSTANCE is built only when execute or
     * postDelayed is first called.
     */
    public static class Holder {
        public static final ThreadPool INSTANCE = new ThreadPool();
    }

    public static void execute(Runnable runnable) {
        Holder.INSTANCE.executor.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts on the uptime clock, and the runnable always runs on the main thread.
        Holder.INSTANCE.mainHandler.postDelayed(runnable, delayMillis);
    }
}
