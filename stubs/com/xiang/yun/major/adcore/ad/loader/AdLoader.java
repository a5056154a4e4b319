// Stand-in for the ad SDK's ad loader (the SDK is not rebuilt here): a loader of one ad source.
package com.xiang.yun.major.adcore.ad.loader;

import com.xiang.yun.major.adcore.ad.source.AdSource;

public class AdLoader {
    public AdSource source;

    public AdSource getSource() {
        return source;
    }
}
