/*
 * A thin Java entry to AppGlobals.queue: the context is passed through and the returned queue is
 * handed back unchanged.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/** The app's one Volley request queue: the network layer's (AppGlobals). */
public class VolleyQueue {
    public static RequestQueue get(Context context) {
        return AppGlobals.queue(context);
    }
}
