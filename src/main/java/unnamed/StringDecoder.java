/*
 * An identity decoder: decode returns its argument as given, null included, just as
 * StringCodec.decode does.
 */
package unnamed;

/** The app's hidden strings: decode hands its argument back unchanged. */
public class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
