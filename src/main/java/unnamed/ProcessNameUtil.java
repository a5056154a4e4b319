/*
 * Finds the current process's name, using the direct API from Android 9 and otherwise searching
 * the running-processes list.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

/** The name of the process this code runs in. */
public class ProcessNameUtil {
    public static String getProcessName(Context context) {
        // Application.getProcessName exists only from API 28, so older systems start with null and
        // take the fallback.
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        if (TextUtils.isEmpty(name)) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    // The entry whose pid matches this process supplies the name. If none matches,
                    // name keeps its empty or null value.
                    if (info.pid == Process.myPid()) name = info.processName;
                }
            }
        }
        // Returns an empty string, never null, when neither source produced a name.
        return name == null ? "" : name;
    }
}
