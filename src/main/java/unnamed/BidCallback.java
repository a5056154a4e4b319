/*
 * Volley listeners in this package report bid results through these two calls.
 */
package unnamed;

/** Hears the outcome of a bid request: the answer (a GDTS2SBiddingBean.Resp with a bid) or an error. */
public interface BidCallback {
    void onSuccess(Object data);

    void onFailed(String error);
}
