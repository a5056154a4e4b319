/*
 * Volley success callback paired with ShowNoticeErrorListener; both write reporter.showNotice, so
 * the last answer to arrive decides its value.
 */
package unnamed;

import com.android.volley.Response;

/** The show notice reached the bid server: the source's reporter records it. */
public class ShowNoticeListener implements Response.Listener<String> {
    private final BiddingAdSource source;

    public ShowNoticeListener(BiddingAdSource source) {
        this.source = source;
    }

    @Override
    public void onResponse(String response) {
        // The response body is ignored, and any success is recorded as "ok".
        source.reporter.showNotice = "ok";
    }
}
