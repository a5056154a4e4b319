/*
 * Reads the debuggable bit from the running app's ApplicationInfo on every call, so it follows the
 * build and not DebugFlags.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

/** Whether the app is a debuggable build. */
public class DebugConfig {
    public static boolean isDebug() {
        return (CommonApp.Holder.get().getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
