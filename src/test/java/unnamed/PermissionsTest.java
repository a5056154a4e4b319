package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** C1: permission checks, the per-version rules and the settings intents. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final int sdk = Build.VERSION.SDK_INT;

    private void sdk(int level) { ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level); }

    @After public void restoreSdk() { sdk(sdk); }

    @Test public void grantsAreCheckedOneByOne() {
        assertFalse(AppUtils2.hasAllPermissions(app, asList("android.permission.CAMERA", "android.permission.SYSTEM_ALERT_WINDOW")));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertEquals(0, AppUtils2.checkPermissionCode(app, "android.permission.CAMERA"));
        assertFalse(AppUtils2.hasAllPermissions(app, asList("android.permission.CAMERA", "android.permission.SYSTEM_ALERT_WINDOW")));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(AppUtils2.hasAllPermissions(app, asList("android.permission.CAMERA", "android.permission.SYSTEM_ALERT_WINDOW")));
        assertEquals(-1, AppUtils2.checkPermissionCode(app, "android.permission.RECORD_AUDIO"));
    }

    @Test public void specialPermissionsFollowTheirOwnSwitches() {
        assertTrue(AppUtils2.isSpecialPermission("android.permission.WRITE_SETTINGS"));
        assertFalse(AppUtils2.containsSpecialPermission(asList("android.permission.CAMERA")));
        assertFalse(AppUtils2.isPermissionGranted(app, "android.permission.REQUEST_INSTALL_PACKAGES"));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.REQUEST_INSTALL_PACKAGES"));
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.NOTIFICATION_SERVICE"));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(AppUtils2.areNotificationsEnabled2(app));
        assertFalse(AppUtils2.isPermissionGranted(app, "android.permission.NOTIFICATION_SERVICE"));
    }

    @Test public void olderVersionsMapOrWaivePermissions() {
        assertFalse(AppUtils2.isPermissionGranted(app, "android.permission.ACCESS_BACKGROUND_LOCATION"));
        sdk(28);
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.ACCESS_BACKGROUND_LOCATION"));
        assertFalse(AppUtils2.isPermissionGranted(app, "android.permission.ACTIVITY_RECOGNITION"));
        assertFalse(AppUtils2.isPermissionGranted(app, "android.permission.MANAGE_EXTERNAL_STORAGE"));
        shadowOf(app).grantPermissions("android.permission.BODY_SENSORS", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.ACTIVITY_RECOGNITION"));
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.MANAGE_EXTERNAL_STORAGE"));
        assertFalse(AppUtils2.isPermissionGranted(app, "android.permission.ACCEPT_HANDOVER"));
        sdk(25);
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.ACCEPT_HANDOVER"));
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.ANSWER_PHONE_CALLS"));
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.REQUEST_INSTALL_PACKAGES"));
        assertFalse(AppUtils2.isPermissionGranted(app, "android.permission.READ_PHONE_NUMBERS"));
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        assertTrue(AppUtils2.isPermissionGranted(app, "android.permission.READ_PHONE_NUMBERS"));
        sdk(22);
        assertTrue(AppUtils2.hasAllPermissions(app, asList("android.permission.CAMERA")));
    }

    @Test public void rationaleOnlyForDeniedOrdinaryPermissions() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertTrue(AppUtils2.shouldShowPermissionRationale(activity, "android.permission.CAMERA"));
        assertFalse(AppUtils2.shouldShowPermissionRationale(activity, "android.permission.SYSTEM_ALERT_WINDOW"));
        assertTrue(AppUtils2.shouldShowAnyRationale(activity, asList("android.permission.SYSTEM_ALERT_WINDOW", "android.permission.CAMERA")));
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        assertFalse(AppUtils2.shouldShowPermissionRationale(activity, "android.permission.CAMERA"));
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        assertFalse(AppUtils2.shouldShowAnyRationale(activity, asList("android.permission.RECORD_AUDIO")));
    }

    @Test public void settingsIntentsFallBackToAppDetails() {
        Intent details = AppUtils2.getPermissionSettingsIntent(app, asList("android.permission.SYSTEM_ALERT_WINDOW"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppUtils2.getPermissionSettingsIntent(app, asList(
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")).getAction());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Overlay";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), info);
        Intent overlay = AppUtils2.getPermissionSettingsIntent(app, asList("android.permission.SYSTEM_ALERT_WINDOW"));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertNull(overlay.getData());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppUtils2.getPermissionSettingsIntent(app, asList("android.permission.CAMERA")).getAction());
    }
}
