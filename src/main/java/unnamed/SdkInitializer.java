package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class SdkInitializer {
    public static class Service {
        public static boolean hasPermission(Context context, String permission) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
