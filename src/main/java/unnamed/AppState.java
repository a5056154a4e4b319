/*
 * Asks ActivityManager whether background work is restricted. Before API 28 the call does not
 * exist, so false is returned, as it also is when the service is unavailable.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/** The app's standing with the system. */
public class AppState {
    /** True when the user has restricted the app's background work (Android 9 and later). */
    public static boolean isRestricted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isBackgroundRestricted();
    }
}
