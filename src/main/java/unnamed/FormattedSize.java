/*
 * Immutable pair of number text and unit; toString joins them with no space, e.g. 1.50MB.
 */
package unnamed;

/** A size as a number text and its unit, e.g. "1.50" and "MB". */
public class FormattedSize {
    public final String value;
    public final String unit;

    public FormattedSize(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        return value + unit;
    }
}
