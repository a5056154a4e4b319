/*
 * Reads the running app's own version name from the package manager, with no extra flags.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Reads the app's own package data. */
public class AppInfoReader {
    /** The app's versionName, "" when the package cannot be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName also yields an empty string, so the result is never
            // null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
