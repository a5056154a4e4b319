/*
 * Two text helpers. decode is the identity, and encode percent-escapes for URLs, so "a b&c"
 * becomes "a%20b%26c" and a null value becomes "".
 */
package unnamed;

import android.net.Uri;

/** The app's hidden strings: decode hands its argument back unchanged; encode makes a value safe in a URL. */
public class StringCodec {
    public static String decode(String value) {
        return value;
    }

    public static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }
}
