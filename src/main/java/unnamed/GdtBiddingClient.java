/*
 * Keeps the application context rather than the one passed in, so holding the client does not keep
 * an activity alive.
 */
package unnamed;

import android.content.Context;

/** The client of Tencent's bid server: the application context its requests run in. */
public class GdtBiddingClient {
    public final Context context;

    public GdtBiddingClient(Context context) {
        this.context = context.getApplicationContext();
    }
}
