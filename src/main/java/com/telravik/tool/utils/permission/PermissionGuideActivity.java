/*
 * Runs a permission request inside its own activity. onCreate reads the permission list and the
 * background-location flag from the intent, builds a PermissionBuilder tied to this activity and
 * starts the outer of two chained ActivityPermissionRequester steps. The system's answer comes
 * back through onRequestPermissionsResult, which passes the answered permissions to that outer
 * step. CALLBACKS is static and concurrent, so it can be reached from any thread and any instance.
 */
package com.telravik.tool.utils.permission;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityHolder;
import unnamed.ActivityPermissionRequester;
import unnamed.PermissionBuilder;

/**
 * A see-through activity that asks for permissions and hands the result to the callback registered in
 * CALLBACKS under its intent's EXTRA_CALLBACK_KEY.
 */
public class PermissionGuideActivity extends Activity {
    public static final String EXTRA_CALLBACK_KEY = "callback_key";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_BACKGROUND_LOCATION = "background_location";
    public static final Map<Long, Callback> CALLBACKS = new ConcurrentHashMap<>();

    private ActivityPermissionRequester step;

    public interface Callback {
        void onResult(boolean isStartRequestFromSdk, ArrayList<String> grantedPermissions, List<String> deniedPermissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing permissions extra becomes an empty list, so request finds nothing to ask and
        // hands back at once.
        PermissionBuilder builder = new PermissionBuilder(this,
                permissions == null ? new ArrayList<>() : Arrays.asList(permissions),
                getIntent().getBooleanExtra(EXTRA_BACKGROUND_LOCATION, false));
        builder.activityHolder = new ActivityHolder(this);
        step = new ActivityPermissionRequester(builder, new ActivityPermissionRequester(builder, null));
        step.request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers carrying another request code are ignored; only the request that step issued is
        // passed on.
        if (requestCode == ActivityPermissionRequester.REQUEST_CODE) {
            step.onPermissionsResult(Arrays.asList(permissions));
        }
    }
}
