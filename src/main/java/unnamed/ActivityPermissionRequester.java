/*
 * Runs one step of a permission request against the holder's activity. request splits the
 * builder's permissions into those already granted and those missing, and asks the system only for
 * the missing ones under REQUEST_CODE. The host activity later passes the answer to
 * onPermissionsResult, which files each permission in the builder's granted, denied or permanently
 * denied list. Every path ends in a call to the inherited requestPermissions.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 当前activity的权限获取实现: asks the host activity for the permissions it still lacks. */
public class ActivityPermissionRequester extends PermissionRequester {
    /**
     * This must match the code that the host activity checks in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 2001;

    public ActivityPermissionRequester(PermissionBuilder host, PermissionRequester parent) {
        super(host);
        this.parent = parent;
    }

    /** Asks for the permissions not yet granted; with none left, hands back at once. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : host.permissions) {
            if (SdkInitializer.Service.hasPermission(host.context, permission)) {
                host.grantedPermissions.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            requestPermissions();
        } else {
            host.activityHolder.activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** Sorts the answered permissions into granted, denied and permanently denied, then hands back. */
    @Override
    public void onPermissionsResult(List<String> permissions) {
        Activity activity = host.activityHolder.activity;
        for (String permission : permissions) {
            if (SdkInitializer.Service.hasPermission(host.context, permission)) {
                host.grantedPermissions.add(permission);
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                host.deniedPermissions.add(permission);
            } else {
                host.permanentDeniedPermissions.add(permission);
            }
        }
        requestPermissions();
    }

    /** A child step is done: this step finishes the request. */
    @Override
    public void onRequestFinished() {
        requestPermissions();
    }
}
