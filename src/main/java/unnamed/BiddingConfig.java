/*
 * Singleton front over two PrefsStore entries. Each getter reads the store on every call, so a
 * value written under KEY_TYPE or KEY_JSON shows up at the next call.
 */
package unnamed;

/** How this app bids for ads on the server, as kept in PrefsStore: the bidding type (1 = Tencent's
 *  server bid) and whether the bid request goes as JSON rather than protobuf. */
public class BiddingConfig {
    public static final String KEY_TYPE = "bidding_type";
    public static final String KEY_JSON = "bidding_json";
    private static final BiddingConfig INSTANCE = new BiddingConfig();

    public static BiddingConfig getInstance() {
        return INSTANCE;
    }

    public int getBiddingType() {
        // An absent key reads as 0, not 1, so server bidding stays off until the key is set.
        return PrefsStore.getInt(KEY_TYPE, 0);
    }

    public boolean useJsonRequest() {
        // An absent key reads as false, so the request goes as protobuf.
        return PrefsStore.getBoolean(KEY_JSON, false);
    }
}
