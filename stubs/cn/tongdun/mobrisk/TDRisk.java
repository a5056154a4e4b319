// Stand-in for the risk SDK (cn.tongdun.mobrisk.TDRisk), which can't be had here: its options builder,
// and an init that keeps the options it was started with.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";
    public static Builder options;

    public static void initWithOptions(Context context, Builder builder) {
        options = builder;
    }

    public static class Builder {
        public String partnerCode, appKey, country;
        public boolean installPackageList = true, sensor = true;

        public Builder partnerCode(String value) { partnerCode = value; return this; }
        public Builder appKey(String value) { appKey = value; return this; }
        public Builder country(String value) { country = value; return this; }
        public Builder disableInstallPackageList() { installPackageList = false; return this; }
        public Builder disableSensor() { sensor = false; return this; }
    }
}
