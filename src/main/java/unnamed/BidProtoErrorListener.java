/*
 * Unlike the JSON error listener, this adds no api prefix: the callback gets only the
 * VolleyError's text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A protobuf bid request failed: the callback hears why. */
public class BidProtoErrorListener implements Response.ErrorListener {
    private final BidCallback callback;

    public BidProtoErrorListener(BidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailed(String.valueOf(error));
    }
}
