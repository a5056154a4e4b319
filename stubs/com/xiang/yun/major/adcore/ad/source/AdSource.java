// Stand-in for the ad SDK's ad source (one ad network with its app id).
package com.xiang.yun.major.adcore.ad.source;

public abstract class AdSource {
    public abstract String getSourceType();
}
