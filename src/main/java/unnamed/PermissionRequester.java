/*
 * Base for one step in a permission request, sharing a builder that holds the permission lists,
 * the context and the host activity. A nested step hands completion back to its parent. The root
 * step gathers every permission not granted, closes the guide activity, and passes the result to
 * the callback registered for that activity. Subclasses supply onRequestFinished and
 * onPermissionsResult.
 */
package unnamed;

import android.app.Activity;

import com.telravik.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 当前activity的权限获取实现
 */
public abstract class PermissionRequester {
    public PermissionBuilder host;
    public RationaleHelper rationaleHelper;
    public SettingsHelper settingsHelper;
    /**
     * When this is non-null, this step is nested and defers completion to parent instead of
     * reporting results.
     */
    public PermissionRequester parent;

    public PermissionRequester(PermissionBuilder host) {
        this.host = host;
        this.rationaleHelper = new RationaleHelper(host, this);
        this.settingsHelper = new SettingsHelper(host, this);
    }

    public void requestPermissions() {
        if (parent != null) {
            // 由子类回调
            parent.onRequestFinished();
        } else {
            // 合并未授予的权限
            List<String> permissions = new ArrayList<>();
            // The three lists are concatenated, and duplicates are not removed.
            permissions.addAll(host.deniedPermissions);
            permissions.addAll(host.permanentDeniedPermissions);
            permissions.addAll(host.ignoredPermissions);
            if (host.requireBackgroundLocation) {
                // Background location is checked on its own. If it is already held, it is added to
                // the granted list; otherwise it is reported as not granted.
                if (SdkInitializer.Service.hasPermission(host.context, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    host.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                } else {
                    permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }

            ActivityHolder holder = host.activityHolder;
            if (holder != null) {
                // 由界面回调
                boolean isStartRequestFromSdk = permissions.isEmpty();
                // This copy is taken before the activity finishes, so the callback gets its own
                // list of the granted permissions.
                ArrayList<String> lastRequestPermissions = new ArrayList<>(host.grantedPermissions);

                Activity activity = holder.activity;
                // The callback is found by the long key in the activity's intent and removed from
                // the registry. A missing extra falls back to key 0.
                PermissionGuideActivity.Callback callbacks = PermissionGuideActivity.CALLBACKS.remove(activity.getIntent().getLongExtra(PermissionGuideActivity.EXTRA_CALLBACK_KEY, 0L));
                // The activity closes even when no callback is registered.
                activity.finish();

                if (callbacks != null) {
                    callbacks.onResult(isStartRequestFromSdk, lastRequestPermissions, permissions);
                }
            }
        }
    }

    public abstract void onRequestFinished();

    public abstract void onPermissionsResult(List<String> permissions);
}
