/*
 * Reacts to ARouter navigation outcomes: a path with no route posts RouteErrorTask, and a
 * successful arrival is only logged with its path.
 */
package unnamed;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/** ARouter's answer to a navigation: a path with no route posts the error task. */
public class RouteNavCallback extends NavCallback {
    @Override
    public void onLost(Postcard postcard) {
        // The toast uses the postcard's context and is posted to the main thread, where it can be
        // shown.
        AppUtils2.postToMainThread(new RouteErrorTask(postcard.getContext()));
    }

    @Override
    public void onArrival(Postcard postcard) {
        Log.d("RouteNavCallback", "arrived at " + postcard.getPath());
    }
}
