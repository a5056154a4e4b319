/*
 * A runnable that shows a long toast naming the navigation exception. A toast needs a Looper
 * thread, so the task is meant to be posted to the main thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** In a debug build: shows why navigation failed. */
public class RouteErrorDebugTask implements Runnable {
    private final Context context;
    private final Exception error;

    public RouteErrorDebugTask(Context context, Exception error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(context, "Navigation failed: " + error, Toast.LENGTH_LONG).show();
    }
}
