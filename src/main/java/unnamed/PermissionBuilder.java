/*
 * Carries one permission request: the context, the permissions asked, and whether background
 * location is wanted. Four insertion-ordered sets sort each permission by outcome. The sets are
 * final but mutable, so the request steps fill them as answers arrive. activityHolder is the only
 * field that can be assigned after construction.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A permission request: what is asked, and where each permission stands. */
public class PermissionBuilder {
    public final Context context;
    public final List<String> permissions;
    public final boolean requireBackgroundLocation;
    public ActivityHolder activityHolder;
    public final Set<String> grantedPermissions = new LinkedHashSet<>();
    public final Set<String> deniedPermissions = new LinkedHashSet<>();
    public final Set<String> permanentDeniedPermissions = new LinkedHashSet<>();
    public final Set<String> ignoredPermissions = new LinkedHashSet<>();

    public PermissionBuilder(Context context, List<String> permissions, boolean requireBackgroundLocation) {
        this.context = context;
        this.permissions = permissions;
        this.requireBackgroundLocation = requireBackgroundLocation;
    }
}
