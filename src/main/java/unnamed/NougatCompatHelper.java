/*
 * Reads the current locale from the resources configuration's locale list, taking index 0, which
 * is the user's top preference. getLocales needs API 24.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/** From Android 7: the first of the configuration's locale list. */
public class NougatCompatHelper implements CompatHelper {
    private final Context context;

    public NougatCompatHelper(Context context) {
        this.context = context;
    }

    @Override
    public Locale getLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
