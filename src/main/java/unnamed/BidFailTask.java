/*
 * Reports the error, marks the source's bidding as failed, then notifies with code parsed as an
 * integer, so code must hold digits or parseInt throws.
 */
package unnamed;

/** On the UI thread: the bid failed, so the ad source drops out and its listener hears the code. */
public class BidFailTask implements Runnable {
    private final BiddingAdSource source;
    private final String code;
    private final String error;

    public BidFailTask(BiddingAdSource source, String code, String error) {
        this.source = source;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        source.reportError(error);
        source.biddingFailed();
        source.onBidFailed(Integer.parseInt(code), error);
    }
}
