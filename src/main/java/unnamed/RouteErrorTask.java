/*
 * A runnable that shows a short, fixed toast. RouteNavCallback posts it to the main thread, since
 * a toast needs a Looper.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Tells the user a page could not be opened. */
public class RouteErrorTask implements Runnable {
    private final Context context;

    public RouteErrorTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, "This page cannot be opened", Toast.LENGTH_SHORT).show();
    }
}
