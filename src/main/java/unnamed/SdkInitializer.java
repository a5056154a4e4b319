/*
 * Starts the SDK through a process-wide singleton and offers helpers. init keeps the application
 * context and opens the shared request queue. Given a callback, it then calls
 * Service.requestStatus, which reports only whether the backend answered. Tools builds URLs and
 * reads device values from app resources and system settings.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.R;
import com.telravik.tool.network.response.IResponse;

import org.json.JSONObject;

/** Starts the SDK; Service asks the backend, Tools builds its URLs and values. */
public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    public Context context;

    public static SdkInitializer instance() {
        return INSTANCE;
    }

    /** Keeps the context, opens the request queue and, given a callback, asks the status. */
    public void init(Context context, StatusCallback callback) {
        // The application context is kept, so the singleton never holds on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
        AppGlobals.queue(this.context);
        // Without a callback, nothing is requested and init only prepares the queue.
        if (callback != null) Service.requestStatus(callback);
    }

    public static class Service {
        /** Asks the backend for the status; the callback hears whether it answered. */
        public static void requestStatus(StatusCallback callback) {
            AppGlobals.request(AppGlobals.buildUrl(StringCodec.decode(""))).send(new IResponse() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply's content is ignored; any successful answer counts as true.
                    callback.onResult(true);
                }

                @Override
                public void onFailure(String message) {
                    callback.onResult(false);
                }
            });
        }

        public static boolean hasPermission(Context context, String permission) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static class Tools {
        /** The app's backend host, the setting app_host. */
        public static String getHost() {
            return CommonApp.Holder.get().getApp().getString(R.string.app_host);
        }

        public static String buildUrl(String host, String... path) {
            StringBuilder url = new StringBuilder(host);
            // Parts are appended with no separator, so "h" with "/a" and "/b" gives "h/a/b". With
            // no parts, the host is returned unchanged.
            for (String part : path) url.append(part);
            return url.toString();
        }

        public static String safeValue(String value) {
            return value == null ? "" : value;
        }

        public static String getAndroidId(Context context) {
            // The platform returns null when the setting has no value, and this method passes that
            // null on.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
