/*
 * Prefixes the failure with the api name; for example, api "bid" gives "bid: " followed by the
 * VolleyError's text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A JSON bid request failed: the callback hears where and why. */
public class BidJsonErrorListener implements Response.ErrorListener {
    private final String api;
    private final BidCallback callback;

    public BidJsonErrorListener(String api, BidCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailed(api + ": " + error);
    }
}
