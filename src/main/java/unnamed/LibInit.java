package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LibInit {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the UI thread: at once when already there, else posted to it. */
    public static void runOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
