/*
 * Reads the deprecated Configuration.locale field, the locale source before Android 7, from the
 * stored context's current resources.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/** Before Android 7: the configuration's single locale. */
public class LegacyCompatHelper implements CompatHelper {
    private final Context context;

    public LegacyCompatHelper(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Locale getLocale() {
        return context.getResources().getConfiguration().locale;
    }
}
