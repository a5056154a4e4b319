/*
 * Plain public fields: size holds the byte count and the two text fields hold its formatted forms;
 * only appName has a setter.
 */
package unnamed;

import android.content.pm.PackageInfo;

/** An APK file found on storage: path, size (bytes and as text), time, and the package it holds. */
public class ApkFileInfo {
    public String path;
    public long size;
    public String sizeText;
    public String sizeTextPrecise;
    public long lastModified;
    public String appName;
    public PackageInfo packageInfo;

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
