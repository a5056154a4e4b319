package unnamed;

/** The app's hidden strings: decode hands its argument back unchanged. */
public class StringCodec {
    public static String decode(String value) {
        return value;
    }
}
