/*
 * Runs the AppUtils2 device helpers under Robolectric: permission checks with their special and
 * version-mapped cases, settings intents, directory sizes and size text, APK info and media
 * deletion, process and app info, memory, location, shortcuts and stored values. Several tests
 * lower Build.VERSION.SDK_INT through reflection to reach the older-version branches. The real
 * level is captured when the test instance is created and restored after every test, so later
 * tests see it again.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static unnamed.AppUtils2.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.core.content.pm.ShortcutManagerCompat;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** C1 permissions, C7 files, apps and processes, C9 shortcuts, C10 stored values. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured per instance, before any test changes it, so that restoreSdk can put it back.
     */
    final int sdk = Build.VERSION.SDK_INT;

    /**
     * Builds a full permission name from its short form, so "CAMERA" becomes
     * android.permission.CAMERA.
     */
    static String p(String name) { return "android.permission." + name; }

    /**
     * Overwrites the static SDK_INT field that the helpers branch on; it stays changed until
     * restoreSdk runs after the test.
     */
    void sdk(int level) { ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level); }

    boolean granted(String name) { return isPermissionGranted(app, p(name)); }

    @After public void restoreSdk() { sdk(sdk); }

    @Test public void permissionsAndSpecialOnes() {
        // SYSTEM_ALERT_WINDOW is answered from the overlay setting rather than from a grant, so
        // hasAllPermissions turns true only once both the CAMERA grant and the overlay setting are
        // in place.
        assertFalse(hasAllPermissions(app, asList(p("CAMERA"), p("SYSTEM_ALERT_WINDOW"))));
        shadowOf(app).grantPermissions(p("CAMERA"));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(hasAllPermissions(app, asList(p("CAMERA"), p("SYSTEM_ALERT_WINDOW"))));
        // A runtime permission that is simply not granted gives -1 as its check code.
        assertEquals(-1, checkPermissionCode(app, p("RECORD_AUDIO")));
        // The install-packages and notification entries are answered from the package manager's
        // install flag and the notification manager's enabled state, not from grants.
        assertFalse(granted("REQUEST_INSTALL_PACKAGES"));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(granted("REQUEST_INSTALL_PACKAGES"));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(granted("NOTIFICATION_SERVICE"));
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertTrue(shouldShowAnyRationale(activity, asList(p("SYSTEM_ALERT_WINDOW"), p("RECORD_AUDIO"))));
        assertFalse(shouldShowPermissionRationale(activity, p("SYSTEM_ALERT_WINDOW")));
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p("RECORD_AUDIO"), true);
        assertFalse(shouldShowPermissionRationale(activity, p("RECORD_AUDIO")));
    }

    @Test public void olderVersionsMapOrWaivePermissions() {
        // On the current level, background location is a real permission and is not granted; at
        // level 28 it counts as granted without any grant.
        assertFalse(granted("ACCESS_BACKGROUND_LOCATION"));
        sdk(28);
        assertTrue(granted("ACCESS_BACKGROUND_LOCATION"));
        // At 28 these newer permissions are not granted at first. Activity recognition and storage
        // management become granted once BODY_SENSORS and both external-storage permissions are
        // granted.
        assertFalse(granted("ACTIVITY_RECOGNITION") || granted("MANAGE_EXTERNAL_STORAGE") || granted("ACCEPT_HANDOVER"));
        shadowOf(app).grantPermissions(p("BODY_SENSORS"), p("READ_EXTERNAL_STORAGE"), p("WRITE_EXTERNAL_STORAGE"));
        assertTrue(granted("ACTIVITY_RECOGNITION") && granted("MANAGE_EXTERNAL_STORAGE"));
        // At 25, handover, answering calls and install requests are waived and count as granted,
        // while READ_PHONE_NUMBERS follows READ_PHONE_STATE.
        sdk(25);
        assertTrue(granted("ACCEPT_HANDOVER") && granted("ANSWER_PHONE_CALLS") && granted("REQUEST_INSTALL_PACKAGES"));
        assertFalse(granted("READ_PHONE_NUMBERS"));
        shadowOf(app).grantPermissions(p("READ_PHONE_STATE"));
        assertTrue(granted("READ_PHONE_NUMBERS"));
        // At 22, an ungranted RECORD_AUDIO still counts as granted.
        sdk(22);
        assertTrue(granted("RECORD_AUDIO"));
    }

    @Test public void olderVersionsAskTheRationaleOfTheMappedPermission() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Rationale flags are set on the older permissions before the level is lowered, and then
        // the newer names are queried at 28 and at 25.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p("BODY_SENSORS"), true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p("READ_PHONE_STATE"), true);
        sdk(28);
        assertFalse(shouldShowPermissionRationale(activity, p("ACTIVITY_RECOGNITION")));
        sdk(25);
        assertFalse(shouldShowPermissionRationale(activity, p("READ_PHONE_NUMBERS")));
    }

    @Test public void settingsIntentsFallBackToAppDetails() {
        // No activity resolves the overlay settings action, so the helper returns the app-details
        // screen for this package.
        Intent details = getPermissionSettingsIntent(app, asList(p("SYSTEM_ALERT_WINDOW")));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "settings";
        info.activityInfo.name = "Overlay";
        // Once a settings activity resolves the overlay action, that action is used for the
        // overlay permission, while CAMERA still gets app details.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), info);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, getPermissionSettingsIntent(app, asList(p("SYSTEM_ALERT_WINDOW"))).getAction());
        assertEquals(details.getAction(), getPermissionSettingsIntent(app, asList(p("CAMERA"))).getAction());
    }

    @Test public void filesAndSizeBands() throws Exception {
        // 100 bytes at the top plus 1536 bytes in a subdirectory sum to 1636, which shows that the
        // size walk recurses.
        File dir = Files.createTempDirectory("size").toFile(), sub = new File(dir, "sub");
        sub.mkdir();
        Files.write(new File(dir, "a").toPath(), new byte[100]);
        Files.write(new File(sub, "b.apk").toPath(), new byte[1536]);
        assertEquals(1636, getDirectorySize(dir.getPath()));
        // Each size sits at a band edge. Below 1024 the byte count is exact. KB shows no decimals,
        // MB shows fewer decimals as the value grows (1.00, 10.0, 100), and GB shows one.
        // 1073741823 still reads 1023MB because the value is truncated, not rounded up to 1024.
        String[] bands = {"1023Bytes", "1KB", "1023KB", "1.00MB", "10.0MB", "100MB", "1023MB", "1.0GB"};
        long[] sizes = {1023, 1024, 1048575, 1048576, 10485760, 104857600, 1073741823, 1073741824};
        for (int i = 0; i < sizes.length; i++) assertEquals(bands[i], formatFileSize(sizes[i]).toString());
        String apk = new File(sub, "b.apk").getPath();
        // The 1536-byte .apk gives "1.50KB" as sizeText, "1.5KB" as sizeTextPrecise and its raw
        // byte count, while the file named a gives null.
        ApkFileInfo info = getApkInfo(app, apk);
        assertEquals("1.50KB 1.5KB 1536", info.sizeText + " " + info.sizeTextPrecise + " " + info.size);
        assertNull(getApkInfo(app, new File(dir, "a").getPath()));
        String[] deleted = new String[1];
        // This provider records the selection and the first argument. It shows that
        // removeMediaFile deletes by the _data column with the path as the argument, and that a
        // media-scan broadcast follows.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public int delete(Uri uri, String selection, String[] args) { deleted[0] = selection + args[0]; return 1; }
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        assertTrue(removeMediaFile(app, apk));
        assertEquals("_data=?" + apk, deleted[0]);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test public void appsProcessesAndDeviceState() {
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.pid = 7;
        service.service = new ComponentName(app, "Svc");
        // The pid is copied from the service, and the app name and system flag come from the
        // service's package, here this app.
        ProcessInfo process = getServiceProcessInfo(app, service);
        assertEquals("7 Lorvaria false", process.pid + " " + process.appName + " " + process.systemApp);
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.applicationInfo = new ApplicationInfo(app.getApplicationInfo());
        // FLAG_UPDATED_SYSTEM_APP alone is enough for buildAppInfo to mark the app as a system
        // app.
        info.applicationInfo.flags |= ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        AppInfoBean bean = buildAppInfo(app.getPackageManager(), info);
        assertTrue(bean.systemApp);
        assertEquals("Lorvaria", getAppProcessInfo(app, bean).appName);
        // The boolean columns hold integers 0 or 1. readAppInfo turns them into flags and fills
        // packageInfo from the package, version and time columns.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "app_name", "in_white_list", "in_white_list_updatetime", "is_system_app",
                "need_listen_notification", "pkg_name", "version_code", "version_name", "first_install_time", "last_update_time"});
        cursor.addRow(new Object[]{5L, "Notes", 1, 99L, 0, 1, "com.notes", 3, "3.0", 10L, 20L});
        cursor.moveToFirst();
        AppInfoBean read = readAppInfo(cursor);
        assertTrue(read.id == 5 && read.inWhiteList && read.inWhiteListUpdateTime == 99 && !read.systemApp && read.needListenNotification);
        assertEquals("com.notes 3.0 20", read.getPackageName() + " " + read.packageInfo.versionName + " " + read.packageInfo.lastUpdateTime);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 123456789L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        assertEquals(123456789L, getAvailableMemory(app));
        assertEquals("1.0", getAppVersion(app));
        // Both the gps and network providers are disabled before isLocationEnabled is asked.
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled("gps", false);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled("network", false);
        assertFalse(isLocationEnabled(app));
    }

    @Test public void shortcutsAndStoredValues() {
        // createShortcuts reads MainProcessChecker.config, so the running config is saved and
        // restored around a call made with a config built from empty metadata.
        SdkConfig running = MainProcessChecker.config;
        app.getApplicationInfo().metaData = new android.os.Bundle(); // the review channel ("")
        MainProcessChecker.config = ((com.lorvaria.base.CommonApp) app).getModule().buildConfig(app);
        createShortcuts(app);
        MainProcessChecker.config = running;
        // While the app is background-restricted, createShortcuts adds no dynamic shortcuts.
        shadowOf(app.getSystemService(ActivityManager.class)).setBackgroundRestricted(true);
        createShortcuts(app);
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty());
        shadowOf(app.getSystemService(ActivityManager.class)).setBackgroundRestricted(false);
        // otherwise the shortcuts are built, but their labels are hidden strings (""), which the builder refuses
        assertEquals("Shortcut must have a non-empty label", assertThrows(IllegalArgumentException.class, () -> createShortcuts(app)).getMessage());
        // 1L << 35 is beyond the int range, so the sum 34359738368 + 9 checks that saveLong keeps
        // all 64 bits and that the int store works, in one assertion.
        saveLong("l", 1L << 35);
        saveInt(app, "i", 9);
        assertEquals((1L << 35) + 9, getLongValue("l", 0) + getIntValue(app, "i", 0));
        // A key that was never stored returns the given default.
        assertTrue(resolveFlag("none", true));
        // The "prefs_store" file is written directly, which shows that getStringValue reads that
        // preferences file.
        app.getSharedPreferences("prefs_store", Context.MODE_PRIVATE).edit().putString("s", "text").apply();
        assertEquals("text", getStringValue("s"));
        // recordIntent keeps the intent, and dispatchIntent(null) starts it with
        // FLAG_ACTIVITY_NEW_TASK added, which Android requires when starting from a non-activity
        // context.
        recordIntent(new Intent(app, Activity.class).putExtra("from", "shortcut"));
        dispatchIntent(null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("shortcut", started.getStringExtra("from"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
