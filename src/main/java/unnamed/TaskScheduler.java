/*
 * A static front over ThreadPool's main-thread handler. schedule and postDelayed are the same
 * call, and post queues with zero delay, so its task still waits behind the current main-thread
 * work.
 */
package unnamed;

import android.os.Looper;

/** Work for the main thread, now or later (on ThreadPool's main handler). */
public class TaskScheduler {
    public static void schedule(Runnable task, long delayMillis) {
        ThreadPool.postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadPool.postDelayed(task, delayMillis);
    }

    public static void post(Runnable task) {
        ThreadPool.postDelayed(task, 0);
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task finishes before this method returns; elsewhere it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else post(task);
    }
}
