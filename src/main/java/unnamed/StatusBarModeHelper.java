/*
 * Sets or clears one bit of a vendor flags field in the window's LayoutParams by reflection, then
 * reapplies the params. Any failure, such as the fields not existing, returns false.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/** Dark status-bar icons through the Flyme window flag; false where the system has none. */
public class StatusBarModeHelper {
    public static boolean setDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field flag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field flags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            flag.setAccessible(true);
            flags.setAccessible(true);
            // The bit is a static field, read with a null receiver; the flags field is read from
            // this window's params.
            int bit = flag.getInt(null);
            int value = flags.getInt(lp);
            // With value 0b0100 and bit 0b0001, dark gives 0b0101 and light gives 0b0100; other
            // bits are kept.
            flags.setInt(lp, dark ? value | bit : value & ~bit);
            // Changing the params does not update the window until setAttributes applies them.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
