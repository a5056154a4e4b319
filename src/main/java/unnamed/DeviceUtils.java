/*
 * Static lookups with no caching; each call asks the system again.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device facts a bid request carries. */
public class DeviceUtils {
    /** The system's HTTP user agent. */
    public static String getUserAgent() {
        // Returns an empty string rather than null when the http.agent property is unset.
        return System.getProperty("http.agent", "");
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
