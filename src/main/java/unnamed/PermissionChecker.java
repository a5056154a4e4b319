/*
 * Returns true only if every named permission is granted, stopping at the first one that is not;
 * an empty list yields true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app holds permissions. */
public class PermissionChecker {
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
