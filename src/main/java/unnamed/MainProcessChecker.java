package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

import stub.deviceid.DeviceIdentifier;

/** Only what the bidding code needs; part B holds the fuller class. */
public class MainProcessChecker {
    public static DeviceIdentifier deviceIdentifier;

    public static Context getContext() {
        return CommonApp.Holder.get().getApp();
    }

    public static void initDeviceIdentifier() {
        if (deviceIdentifier == null) {
            deviceIdentifier = new DeviceIdentifier();
        }
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
