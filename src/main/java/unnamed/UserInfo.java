/*
 * Reads the global "device_name" setting through the context's ContentResolver; the result is null
 * when the setting is unset.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The user's name for the device, as set in the system settings. */
public class UserInfo {
    public static String getName(Context context) {
        return Settings.Global.getString(context.getContentResolver(), "device_name");
    }
}
