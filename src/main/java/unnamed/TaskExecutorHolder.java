/*
 * MAIN_THREAD always posts to the main looper, so even a call from the main thread runs later;
 * DIRECT runs the command at once on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The executors tasks use: the main thread, and the calling thread. */
public class TaskExecutorHolder {
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    public static final Executor DIRECT = Runnable::run;
}
