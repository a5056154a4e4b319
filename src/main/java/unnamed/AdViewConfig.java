/*
 * A plain holder of the ViewGroup an ad is placed into, set directly through the field.
 */
package unnamed;

import android.view.ViewGroup;

/** Where a loaded ad is shown. */
public class AdViewConfig {
    public ViewGroup container;
}
