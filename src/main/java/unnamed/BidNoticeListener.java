/*
 * Ignores the reply body and marks winNotice ok, the counterpart of the error listener that stores
 * the failure text.
 */
package unnamed;

import com.android.volley.Response;

/** The win notice reached the bid server: the source's reporter records it. */
public class BidNoticeListener implements Response.Listener<String> {
    private final BiddingAdSource source;

    public BidNoticeListener(BiddingAdSource source) {
        this.source = source;
    }

    @Override
    public void onResponse(String response) {
        source.reporter.winNotice = "ok";
    }
}
