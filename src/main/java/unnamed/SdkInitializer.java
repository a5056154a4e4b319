package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.R;

public class SdkInitializer {
    public static class Service {
        public static boolean hasPermission(Context context, String permission) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static class Tools {
        /** The app backend's host (string app_host). */
        public static String getHost() {
            return CommonApp.Holder.get().getApp().getString(R.string.app_host);
        }

        /** The host followed by the path parts. */
        public static String buildUrl(String host, String... parts) {
            StringBuilder url = new StringBuilder(host);
            for (String part : parts) {
                url.append(part);
            }
            return url.toString();
        }

        /** null as "". */
        public static String safeValue(String value) {
            return value == null ? "" : value;
        }

        public static String getAndroidId(Context context) {
            return DeviceUtils.getDeviceId(context);
        }
    }
}
