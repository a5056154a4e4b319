/*
 * Maps a bidding source to its load type. For example, biddingMode 5 with adType 1 gives
 * S2S_BIDDING, and mode 5 with adType 3 gives C2S_BIDDING.
 */
package unnamed;

import com.xiang.yun.major.adcore.global.AdSourceType;

public class AdSourceTypes {
    /** Mode 5 is server bidding when the type is Tencent's (1), else bidding in the client; other modes load normally. */
    public static AdSourceType of(BiddingAdSource source) {
        if (source.biddingMode != 5) {
            return AdSourceType.NORMAL;
        }
        return source.adType == 1 ? AdSourceType.S2S_BIDDING : AdSourceType.C2S_BIDDING;
    }
}
