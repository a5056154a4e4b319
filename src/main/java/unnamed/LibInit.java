/*
 * Thin static front for AppUtils2.runOnMainThread, always passing false.
 */
package unnamed;

public class LibInit {
    /** Runs the task on the UI thread: at once when already there, else posted to it. */
    public static void runOnUIThread(Runnable task) {
        AppUtils2.runOnMainThread(task, false);
    }
}
