// Stand-in for the ad SDK's source of the Tencent ad network: its type and the app id it was set up with.
package com.xiang.yun.major.adunit.gdtcore;

import com.xiang.yun.major.adcore.ad.source.AdSource;

public class GDTSource extends AdSource {
    public static final String TYPE = "GDT";
    private final String appId;

    public GDTSource(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String getSourceType() {
        return TYPE;
    }
}
