/*
 * Copies the first bid of a bid-server answer into a BiddingAdSource and then starts the normal ad
 * load, so every field is set before loadAdNormally runs.
 */
package unnamed;

import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;

/** On the UI thread: takes the won bid into the ad source (token, price in cents, notice templates) and loads the ad. */
public class BidSuccessTask implements Runnable {
    private final BiddingAdSource source;
    private final GDTS2SBiddingBean.Resp response;

    public BidSuccessTask(BiddingAdSource source, GDTS2SBiddingBean.Resp response) {
        this.source = source;
        this.response = response;
    }

    @Override
    public void run() {
        GDTS2SBiddingBean.Bid bid = response.firstBid();
        source.biddingResult = bid.adm;
        // The price arrives in cents: e.g. 250 becomes 2.5 in the source.
        source.price = bid.price / 100.0;
        source.requestUrl = bid.nurl;
        source.showUrl = bid.burl;
        source.loadAdNormally();
    }
}
