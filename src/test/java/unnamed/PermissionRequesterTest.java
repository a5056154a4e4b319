/*
 * Drives PermissionGuideActivity through an intent that carries a callback key, the permissions
 * and a background-location flag, and checks what the activity requests and what it reports. The
 * callback is put in the static CALLBACKS map under key 5 before the activity is built. The
 * activity hands it a fromSdk flag, a granted list and a denied list, which the test flattens into
 * result, and it removes the entry when done.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telravik.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    private static final String BACKGROUND = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the callback's arguments flattened in order: fromSdk, then the granted list, then the
     * denied list.
     */
    private final List<Object> result = new ArrayList<>();

    private PermissionGuideActivity guide(boolean background, String... permissions) {
        // Registered before the activity is built, so the key in the intent finds the callback
        // when the activity starts.
        PermissionGuideActivity.CALLBACKS.put(5L, (fromSdk, granted, denied) -> result.addAll(Arrays.asList(fromSdk, granted, denied)));
        Intent intent = new Intent(app, PermissionGuideActivity.class)
                .putExtra(PermissionGuideActivity.EXTRA_CALLBACK_KEY, 5L)
                .putExtra(PermissionGuideActivity.EXTRA_PERMISSIONS, permissions)
                .putExtra(PermissionGuideActivity.EXTRA_BACKGROUND_LOCATION, background);
        return Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();
    }

    @Test
    public void deniedPermissionsAreMergedAndHandedToTheCallback() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionGuideActivity activity = guide(false, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        // Only READ_CONTACTS, which is not yet granted, is requested from the system; CAMERA is
        // already granted.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Nothing is reported until the system answers.
        assertTrue(result.isEmpty());
        // The denial is merged with the earlier grant to give fromSdk false, CAMERA granted and
        // READ_CONTACTS denied; the activity then finishes and drops its callback.
        activity.onRequestPermissionsResult(ActivityPermissionRequester.REQUEST_CODE,
                new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(false, Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(Manifest.permission.READ_CONTACTS)), result);
        assertTrue(activity.isFinishing());
        assertFalse(PermissionGuideActivity.CALLBACKS.containsKey(5L));
    }

    @Test
    public void backgroundLocationCountsAsGrantedOrMissing() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, BACKGROUND);
        // With everything already granted, including background location, the activity reports
        // during setup with fromSdk true and finishes. Background location is appended after the
        // permissions that were asked for.
        assertTrue(guide(true, Manifest.permission.CAMERA).isFinishing());
        assertEquals(Arrays.asList(true, Arrays.asList(Manifest.permission.CAMERA, BACKGROUND), Arrays.asList()), result);
        result.clear();
        // With background location denied, it is reported as denied with fromSdk false during
        // setup, without any system answer being fed in.
        shadowOf(app).denyPermissions(BACKGROUND);
        guide(true, Manifest.permission.CAMERA);
        assertEquals(Arrays.asList(false, Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(BACKGROUND)), result);
    }
}
