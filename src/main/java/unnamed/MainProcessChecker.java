/*
 * Static holder of SDK-wide state: the Application, the SdkConfig, a lazily set DeviceIdHelper and
 * a few strings, plus helpers that read them. Most helpers need app or config to be set first,
 * through registerApp or initialize. appContext and getContext feed shared clients built
 * elsewhere, so those must not be built earlier. The process check compares the package name with
 * the current process name, which only the main process shares.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The SDK's process-wide state: the app, its config and stage, and the main-process checks. */
public class MainProcessChecker {
    public static Application app;
    public static SdkConfig config;
    public static boolean started;
    public static boolean flag;
    public static String pendingChannel;
    public static DeviceIdHelper deviceIdentifier;
    public static String debugInfo, userAgent, userName;
    /**
     * Set once at class load from the enum's only constant and never changed here.
     */
    private static String stage = stageDefault().value();

    public enum Stage {
        DEFAULT(StringCodec.decode(""));
        private final String value;

        Stage(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public static Stage stageDefault() {
        return Stage.DEFAULT;
    }

    public static String stage() {
        return stage;
    }

    /** The app is set and this is its main process. */
    public static boolean isReady() {
        // False before app is set and in any secondary process, e.g. one named package:remote.
        return app != null && isEnabled(app);
    }

    public static boolean isEnabled(Context context) {
        // A null process name gives false, because equals(null) is false.
        return context.getPackageName().equals(ProcessNameUtil.getProcessName(context));
    }

    /** The config asks for the start-up log and reports. */
    public static boolean hasFlag() {
        return config != null && config.showLog;
    }

    public static boolean isDebug() {
        // Follows DebugFlags.enabled only, not the debuggable flag that DebugConfig reads.
        return DebugFlags.isEnabled();
    }

    /** The form in which JSON is sent: UTF-8 in Base64. */
    public static String encode(String json) {
        // NO_WRAP gives one line with no newlines, so the text fits in a single field.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void setDebugInfo(String info) {
        debugInfo = info;
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    /** Starts the SDK core on the app. */
    public static void startup() {
        // Uses whatever app holds at the time, so registerApp or initialize must come first.
        SdkInitializer.instance().init(app, null);
    }

    public static void finish() {
        InitState.finish();
    }

    public static void initSession() {
        // Does nothing when there is no config or sessionClock, so calling it too early silently
        // skips the session start.
        if (config != null && config.sessionClock != null) config.sessionClock.start();
    }

    public static void initialize(Application application, boolean newSession) {
        app = application;
        // Unlike registerApp, this sets app without calling Utils.init.
        if (newSession) initSession();
    }

    public static void registerApp(Application application) {
        app = application;
        Utils.init(application);
    }

    /** Reads the channel anew into the config. */
    public static void refresh() {
        // Passes the current app to ChannelUtils and overwrites config.channel with the result;
        // nothing happens while config is null.
        if (config != null) config.channel = ChannelUtils.getChannel(app);
    }

    /** Asks the launch status; the callback hears the answer. */
    public static void launch(StatusCallback callback) {
        SdkInitializer.Service.requestStatus(callback);
    }

    public static Context appContext() {
        // Throws NullPointerException if called before app is set.
        return app.getApplicationContext();
    }

    public static Context getContext() {
        // Returns the Application itself, or null before it is set; unlike appContext, it does not
        // dereference app.
        return app;
    }

    /** The SHA-256 of the app's signing certificate, "" when it has none. */
    public static String checkValue(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())) {
                // Each byte becomes two uppercase hex digits, so the result is 64 characters long.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package or digest algorithm yields the empty string rather than an
            // exception.
            return "";
        }
    }

    public static String identifier() {
        // Asks the DeviceIdHelper singleton directly, whether or not initDeviceIdentifier has run.
        return DeviceIdHelper.getInstance().getOaid();
    }

    public static void initDeviceIdentifier() {
        // Keeps the first helper; later calls do nothing.
        if (deviceIdentifier == null) deviceIdentifier = DeviceIdHelper.getInstance();
    }
}
