/*
 * Holds one installed app's data for listing. This covers its display name, its white-list flag
 * and when that flag changed, whether it is a system app, whether its notifications are watched,
 * and its PackageInfo. The fields are public and are also set through setters.
 */
package com.lorvaria.base.bean.appinfo;

import android.content.pm.PackageInfo;

/** An installed app as the cleaner lists it: its package, label and white-list state. */
public class AppInfoBean {
    public long id;
    public String appName;
    public boolean inWhiteList;
    public long inWhiteListUpdateTime;
    public boolean systemApp;
    public boolean needListenNotification;
    public PackageInfo packageInfo;

    public String getPackageName() {
        // Null until a PackageInfo has been set.
        return packageInfo == null ? null : packageInfo.packageName;
    }

    public void setId(long id) { this.id = id; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setInWhiteList(boolean inWhiteList) { this.inWhiteList = inWhiteList; }
    public void setInWhiteListUpdateTime(long time) { this.inWhiteListUpdateTime = time; }
    public void setSystemApp(boolean systemApp) { this.systemApp = systemApp; }
    public void setNeedListenNotification(boolean need) { this.needListenNotification = need; }
    public void setPackageInfo(PackageInfo packageInfo) { this.packageInfo = packageInfo; }
}
