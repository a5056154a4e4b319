/*
 * Stores the failure text in the source reporter's winNotice field, the same field where the
 * success listener stores ok.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The win notice failed: the source's reporter records the error. */
public class BidNoticeErrorListener implements Response.ErrorListener {
    private final BiddingAdSource source;

    public BidNoticeErrorListener(BiddingAdSource source) {
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        source.reporter.winNotice = String.valueOf(error);
    }
}
