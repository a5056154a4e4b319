/*
 * Holds the lazily built shared client and sorts bid answers into success or failure.
 */
package unnamed;

import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;

/** Tencent's server bid: its client, and the reading of an answer. */
public class GdtBiddingService {
    public static class Holder {
        /**
         * Built when Holder is first touched, so MainProcessChecker must already have its app set
         * by then, or the constructor gets a null context.
         */
        public static final GdtBiddingClient client = new GdtBiddingClient(MainProcessChecker.getContext());
    }

    /** An answer holding a bid succeeds; one without fails. */
    public static void handleResponse(BidCallback callback, GDTS2SBiddingBean.Resp response) {
        if (response != null && response.firstBid() != null) {
            callback.onSuccess(response);
        } else {
            callback.onFailed("no bid");
        }
    }
}
