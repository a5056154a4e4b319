/*
 * Carries the host activity to the requesters, which call requestPermissions and the rationale
 * check on it.
 */
package unnamed;

import android.app.Activity;

/** The activity a permission request runs in. */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
