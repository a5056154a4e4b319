/*
 * Turns a byte count into text by dividing repeatedly by 1024 in BigDecimal, stopping at TB.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** A byte count as text in the largest unit (B, KB, MB, GB, TB) that keeps it at 1 or more. */
public class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long bytes) {
        return formatSizeScaled(bytes, 2);
    }

    /** With scale decimals, rounded half up. */
    public static String formatSizeScaled(long bytes, int scale) {
        // Negative counts are clamped to 0, which gives 0B.
        BigDecimal value = BigDecimal.valueOf(Math.max(bytes, 0L));
        BigDecimal k = BigDecimal.valueOf(1024);
        int unit = 0;
        while (unit < UNITS.length - 1 && value.compareTo(k) >= 0) {
            // The exact divide cannot throw, because 1024 is a power of two, so every quotient
            // terminates.
            value = value.divide(k);
            unit++;
        }
        // Plain bytes get no decimals. E.g. 1536 becomes 1.5, then 1.50KB, while 500 stays 500B.
        return value.setScale(unit == 0 ? 0 : scale, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
    }
}
