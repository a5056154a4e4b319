// Stand-in for the ad SDK's position config: one item is one ad source of a position.
package com.xiang.yun.major.adcore.ad.data;

import com.xiang.yun.major.adcore.ad.source.AdSource;

public class PositionConfigBean {
    public static class PositionConfigItem {
        public String adId;
        public int biddingMode;
        public AdSource source;
    }
}
