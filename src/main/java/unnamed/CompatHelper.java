/*
 * Lets callers ask for the locale without checking the Android version.
 */
package unnamed;

import java.util.Locale;

/** What differs before and from Android 7 (LegacyCompatHelper, NougatCompatHelper): here the user's first locale. */
public interface CompatHelper {
    Locale getLocale();
}
