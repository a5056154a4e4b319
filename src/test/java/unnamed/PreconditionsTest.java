package unnamed;

import static org.junit.Assert.*;

import com.google.common.primitives.Longs;

import org.junit.Test;

/** C3: formatting, the check* family, equality, ASCII case and the hashing arithmetic. */
public class PreconditionsTest {
    private static String ioobe(Runnable r) {
        try { r.run(); } catch (IndexOutOfBoundsException e) { return e.getMessage(); }
        throw new AssertionError("no IndexOutOfBoundsException");
    }

    @Test public void lenientFormatFillsPlaceholdersAndAppendsTheRest() {
        assertEquals("a 1 b [2, null]", AppUtils2.lenientFormat("a %s b", 1, 2, null));
        assertEquals("x %s", AppUtils2.lenientFormat("x %s"));
        Object bad = new Object() { @Override public String toString() { throw new IllegalStateException(); } };
        String s = AppUtils2.lenientFormatNullable("v=%s, %s", null, bad);
        assertTrue(s, s.startsWith("v=null, <") && s.endsWith(" threw java.lang.IllegalStateException>"));
    }

    @Test public void indexAndPositionChecks() {
        assertEquals(2, AppUtils2.checkElementIndex(2, 3));
        assertEquals("index (3) must be less than size (3)", ioobe(() -> AppUtils2.checkElementIndex(3, 3)));
        assertEquals("index (-1) must not be negative", ioobe(() -> AppUtils2.checkElementIndexNullable(-1, 3, "i")));
        assertEquals(3, AppUtils2.checkPositionIndex(3, 3));
        assertEquals("index (4) must not be greater than size (3)", ioobe(() -> AppUtils2.checkPositionIndex(4, 3)));
        AppUtils2.checkPositionIndexes(1, 3, 3);
        assertEquals("start index (-1) must not be negative", ioobe(() -> AppUtils2.checkPositionIndexes(-1, 2, 3)));
        assertEquals("end index (4) must not be greater than size (3)", ioobe(() -> AppUtils2.checkPositionIndexesNullable(0, 4, 3)));
        assertEquals("end index (1) must not be less than start index (2)", ioobe(() -> AppUtils2.checkPositionIndexes(2, 1, 3)));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.badPositionIndex(1, -1, "i"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.badPositionIndexNullable(1, -2, "i"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.checkElementIndex(1, -1));
    }

    @Test public void checksThrowTheirExceptionWithTheFormattedMessage() {
        assertEquals("n=5", assertThrows(IllegalArgumentException.class, () -> AppUtils2.checkArgumentInt(false, "n=%s", 5)).getMessage());
        assertEquals("1 2", assertThrows(IllegalArgumentException.class, () -> AppUtils2.checkArgumentTwoInts(false, "%s %s", 1, 2)).getMessage());
        assertEquals("7 x", assertThrows(IllegalArgumentException.class, () -> AppUtils2.checkArgumentLongObject(false, "%s %s", 7L, "x")).getMessage());
        assertEquals("s 9", assertThrows(IllegalStateException.class, () -> AppUtils2.checkStateLong(false, "s %s", 9L)).getMessage());
        assertEquals("m", assertThrows(NullPointerException.class, () -> AppUtils2.checkNotNullFormat(null, "%s", "m")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.checkNonnegative(-1, "n"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.checkPositive(0, "n"));
        assertThrows(ArithmeticException.class, () -> AppUtils2.checkRoundingUnnecessary(false));
        assertEquals("null value in entry: k=null", assertThrows(NullPointerException.class, () -> AppUtils2.checkEntryNotNull("k", null)).getMessage());
        AppUtils2.checkArgumentFormat(true, "%s", 1);
        AppUtils2.checkStateInt(true, "%s", 1);
        assertEquals("b", AppUtils2.firstNonNull(null, "b"));
        assertThrows(NullPointerException.class, () -> AppUtils2.firstNonNull(null, null));
        assertEquals("why", assertThrows(NullPointerException.class, () -> AppUtils2.requireNonNullMessage(null, "why")).getMessage());
    }

    @Test public void equalityCaseAndArithmetic() {
        assertTrue(AppUtils2.equalsSafe(null, null) && AppUtils2.equalsNullable("a", "a") && AppUtils2.objectsEqual(1, 1));
        assertFalse(AppUtils2.equalsSafe(null, "a") || AppUtils2.equalsNullable("a", null) || AppUtils2.objectsEqual("a", "b"));
        assertEquals("ABC-Ü1", AppUtils2.toUpperCaseAscii("aBc-Ü1"));
        assertEquals("abc-Ü1", AppUtils2.toLowerCaseAscii("aBC-Ü1"));
        assertEquals(0, AppUtils2.smearedHash(null));
        assertEquals(AppUtils2.smear("k".hashCode()), AppUtils2.smearedHash("k"));
        assertEquals(Integer.rotateLeft(-862048943, 15) * 461845907, AppUtils2.smear(1));
        assertEquals(Long.hashCode(-5L << 33), AppUtils2.hashLong(-5L << 33));
        assertEquals(8, AppUtils2.closedTableSize(6, 1.0));
        assertEquals(16, AppUtils2.closedTableSize(12, 0.7));
        assertEquals(2, AppUtils2.closedTableSize(0, 1.0));
        assertTrue(AppUtils2.needsResizing(13, 16, 0.75));
        assertFalse(AppUtils2.needsResizing(12, 16, 0.75) || AppUtils2.needsResizing(Integer.MAX_VALUE, 1 << 30, 0.75));
        assertEquals(Integer.MAX_VALUE, AppUtils2.saturatedToInt(1L << 40));
        assertEquals(Integer.MIN_VALUE, AppUtils2.saturatedToInt(-(1L << 40)));
        byte[] b = {(byte) 0x81, 2, 3, 4, 5, 6, 7, (byte) 0xff};
        assertEquals(Longs.fromByteArray(b), AppUtils2.bytesToLong(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7]));
        assertTrue(AppUtils2.isSmallExponent(1e300));
        assertFalse(AppUtils2.isSmallExponent(Double.POSITIVE_INFINITY));
        assertEquals(1.23, AppUtils2.truncateTwoDecimals(1.239), 0);
        assertEquals(-1.23, AppUtils2.truncateTwoDecimals(-1.239), 0);
    }
}
