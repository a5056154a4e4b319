/*
 * Shared stateless Volley error listener and the default of JsonRequest.Builder. It writes the
 * error to LaunchLog and does nothing else.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** For best-effort requests: the error is logged and dropped. */
public class EmptyErrorListener implements Response.ErrorListener {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        LaunchLog.log("request", "failed: " + error);
    }
}
