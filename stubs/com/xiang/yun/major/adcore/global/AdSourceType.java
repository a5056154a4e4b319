// Stand-in for the ad SDK's kinds of ad source.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    NORMAL, C2S_BIDDING, S2S_BIDDING
}
