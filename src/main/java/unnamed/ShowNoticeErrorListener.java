/*
 * Volley failure callback that writes the error's text into the source's reporter.showNotice,
 * replacing whatever an earlier answer left there.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The show notice failed: the source's reporter records the error. */
public class ShowNoticeErrorListener implements Response.ErrorListener {
    private final BiddingAdSource source;

    public ShowNoticeErrorListener(BiddingAdSource source) {
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf gives "null" for a null error, so this path never leaves the field null.
        source.reporter.showNotice = String.valueOf(error);
    }
}
