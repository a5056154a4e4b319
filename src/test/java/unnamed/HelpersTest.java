/*
 * Checks the AppUtils2 precondition, formatting, hashing, collection, spliterator and
 * serialization helpers as plain JUnit tests, mostly against Guava counterparts and with no
 * Android runtime. The small statics capture an IndexOutOfBoundsException message, drain a
 * spliterator into a list, and round-trip writes through an in-memory object stream so the readers
 * see exactly what the writers produced.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static unnamed.AppUtils2.*;

import com.google.common.collect.*;
import com.google.common.primitives.Longs;
import java.io.*;
import java.util.*;
import org.junit.Test;

/** C3 preconditions and formatting, C4 collections and spliterators, C5 map serialization. */
public class HelpersTest {
    /**
     * Returns the message of the expected IndexOutOfBoundsException; reaching the throw means
     * nothing was raised, which fails the test.
     */
    static String ioobe(Runnable r) {
        try { r.run(); } catch (IndexOutOfBoundsException e) { return e.getMessage(); }
        throw new AssertionError();
    }

    static <T> List<T> drain(Spliterator<T> s) { List<T> out = new ArrayList<>(); s.forEachRemaining(out::add); return out; }

    interface Writer { void write(ObjectOutputStream out) throws IOException; }

    /**
     * Writes into a byte array and closes the stream to flush it, then opens a reader over those
     * bytes; the caller must read in the order the Writer wrote.
     */
    static ObjectInputStream roundTrip(Writer w) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { w.write(out); }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * An Integer, not an int, keeps this final field from being a compile-time constant, so a
     * reflective set is seen when count is read.
     */
    static final class Holder implements Serializable { private final Integer count = 0; }

    @Test public void formatAndChecks() {
        // Arguments beyond the placeholders are appended in brackets, and null prints as "null".
        assertEquals("a 1 b [2, null]", lenientFormat("a %s b", 1, 2, null));
        Object bad = new Object() { @Override public String toString() { throw new IllegalStateException(); } };
        // A toString that throws is replaced by a marker naming the exception instead of
        // propagating.
        assertTrue(lenientFormatNullable("%s %s", null, bad).matches("null <.*threw java.lang.IllegalStateException>"));
        // The messages are asserted word for word: an element index must be below the size, while
        // a position index may equal it.
        assertEquals("index (3) must be less than size (3)", ioobe(() -> checkElementIndex(3, 3)));
        assertEquals("index (-1) must not be negative", ioobe(() -> checkElementIndexNullable(-1, 3, "i")));
        assertEquals("index (4) must not be greater than size (3)", ioobe(() -> checkPositionIndex(4, 3)));
        assertEquals("start index (-1) must not be negative", ioobe(() -> checkPositionIndexes(-1, 2, 3)));
        assertEquals("end index (4) must not be greater than size (3)", ioobe(() -> checkPositionIndexesNullable(0, 4, 3)));
        // With both ends in range, the order check reports the end as less than the start.
        assertEquals("end index (1) must not be less than start index (2)", ioobe(() -> checkPositionIndexes(2, 1, 3)));
        assertThrows(IllegalArgumentException.class, () -> badPositionIndexNullable(1, -2, "i"));
        assertEquals("1 2", assertThrows(IllegalArgumentException.class, () -> checkArgumentTwoInts(false, "%s %s", 1, 2)).getMessage());
        assertEquals("null value in entry: k=null", assertThrows(NullPointerException.class, () -> checkEntryNotNull("k", null)).getMessage());
        assertThrows(NullPointerException.class, () -> firstNonNull(null, null));
        assertTrue(equalsSafe(null, null) && objectsEqual(1, 1) && !equalsNullable("a", null));
        assertEquals("ABC-Ü1", toUpperCaseAscii("aBc-Ü1"));
        assertEquals("abc-Ü1", toLowerCaseAscii("aBC-Ü1"));
    }

    @Test public void arithmetic() {
        // The expected value repeats the smear steps for input 1: multiply by the first constant
        // (1 times it is itself), rotate left by 15, then multiply by the second.
        assertEquals(Integer.rotateLeft(-862048943, 15) * 461845907, smear(1));
        assertEquals(Long.hashCode(-5L << 33), hashLong(-5L << 33));
        assertEquals(16, closedTableSize(12, 0.7));
        assertTrue(needsResizing(13, 16, 0.75));
        // 0.75 × 16 = 12, so 12 entries fit in 16 slots and 13 need a resize; a table already at 1
        // << 30 never resizes.
        assertFalse(needsResizing(12, 16, 0.75) || needsResizing(Integer.MAX_VALUE, 1 << 30, 0.75));
        // The first byte has its high bit set, so the result is negative, which checks sign
        // handling against Longs' big-endian reading.
        byte[] b = {(byte) 0x81, 2, 3, 4, 5, 6, 7, (byte) 0xff};
        assertEquals(Longs.fromByteArray(b), bytesToLong(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7]));
        // Truncation goes toward zero, so -1.239 gives -1.23 and not -1.24.
        assertEquals(-1.23, truncateTwoDecimals(-1.239), 0);
        Locale locale = Locale.getDefault();
        // The German locale uses a decimal comma, so a pass here shows truncation does not depend
        // on locale formatting; finally restores the default for other tests.
        Locale.setDefault(Locale.GERMANY);
        try { assertEquals(1.23, truncateTwoDecimals(1.239), 0); } finally { Locale.setDefault(locale); }
    }

    @Test public void iteratorsAndArrays() {
        List<String> list = new ArrayList<>();
        // The multiset yields four entries with b twice. removeAll then strips both b's and
        // retainAll keeps only a, each returning true because the list changed.
        assertTrue(addAllFromIterable(list, ImmutableMultiset.of("a", "b", "c", "b")));
        assertTrue(removeAll(list.iterator(), asList("b")));
        assertTrue(retainAll(list.iterator(), asList("a")));
        assertEquals("[a]", iterableToString(list));
        // Only the first five elements are listed, followed by "..." for the rest.
        assertEquals("expected one element but was: <1, 2, 3, 4, 5, ...>",
                assertThrows(IllegalArgumentException.class, () -> getOnlyElement(asList(1, 2, 3, 4, 5, 6))).getMessage());
        assertEquals("a", pollNext(list.iterator()));
        PeekingIterator<Integer> peek = asPeekingIterator(asList(1, 2).iterator());
        assertEquals(Integer.valueOf(1), peek.peek());
        assertEquals(Integer.valueOf(1), peek.next());
        // The wrapper refuses remove even though the backing ArrayList iterator supports it.
        assertThrows(UnsupportedOperationException.class, unmodifiableIterator(new ArrayList<>(asList(1)).iterator())::remove);
        String[] big = {"1", "2", "3"};
        // A target array longer than the list is filled from the front, and the slot after the
        // last element is set to null, as Collection.toArray does.
        assertArrayEquals(new String[]{"a", "b", null}, toArrayTyped(asList("a", "b"), big));
        // Copies 2 elements starting at offset 1 into a new Integer array of that length.
        assertArrayEquals(new Integer[]{2, 3}, copyAsObjectArray(new Object[]{1, 2, 3}, 1, 2, new Integer[0]));
        // The message names the index of the first null among the first 2 elements.
        assertEquals("at index 1", assertThrows(NullPointerException.class, () -> checkElementsNotNull(new Object[]{1, null}, 2)).getMessage());
        // Over a, b, c, d with offset 1 and length 2 the range is b and c, and start index 1
        // begins at c, so one next exhausts it. The two calls below fail because offset plus
        // length exceeds the array and because the index exceeds the length.
        UnmodifiableListIterator<String> it = arraySpliterator(new String[]{"a", "b", "c", "d"}, 1, 2, 1);
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertThrows(IndexOutOfBoundsException.class, () -> arraySpliterator(new String[2], 1, 2, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> arraySpliterator(new String[2], 0, 2, 3));
    }

    @Test public void predicatesComparatorsAndSynchronizedViews() {
        assertTrue(inPredicate(asList("a")).apply("a"));
        assertEquals("Predicates.in(a,b)", predicateToString("in", asList("a", "b")));
        // A TreeSet with no comparator counts as natural ordering and matches Ordering.natural();
        // a reversed one does not.
        assertTrue(hasSameComparator(Ordering.natural(), new TreeSet<>()));
        assertFalse(hasSameComparator(Ordering.natural(), new TreeSet<>(Comparator.reverseOrder())));
        Object mutex = new Object();
        // The synchronized wrapper keeps the sorted interface for a TreeSet, and RandomAccess only
        // for random-access lists, so callers can cast according to the source type.
        assertEquals(1, (int) ((SortedSet<Integer>) synchronizedCollectionOf(new TreeSet<>(asList(3, 1)), mutex)).first());
        assertTrue(synchronizedCollectionOf(new ArrayList<>(), mutex) instanceof RandomAccess);
        assertFalse(synchronizedCollectionOf(new LinkedList<>(), mutex) instanceof RandomAccess);
        assertEquals("k=1", synchronizedEntry(Maps.immutableEntry("k", 1), mutex).toString());
    }

    @Test public void spliteratorsSplit() {
        // The four indexed elements split in halves, with the prefix going to the split;
        // getComparator throws because the spliterator is not SORTED.
        Spliterator<String> indexed = indexedSpliterator(4, 0, i -> "e" + i);
        assertThrows(IllegalStateException.class, indexed::getComparator);
        assertEquals(asList("e0", "e1"), drain(indexed.trySplit()));
        assertEquals(asList("e2", "e3"), drain(indexed));
        // Mapping keeps the source's split points, so the lengths 1, 2 and 3, 4 follow the halves
        // of the list.
        Spliterator<Integer> mapped = mapSpliterator(asList("a", "bb", "ccc", "dddd").spliterator(), String::length);
        assertEquals(asList(1, 2), drain(mapped.trySplit()));
        assertEquals(asList(3, 4), drain(mapped));
        // Each n expands to n copies of n. After a split the estimate of 10 is halved to 5 for the
        // prefix, even though it holds only 3 elements, and neither half keeps SIZED.
        Spliterator<Integer> flat = flatMapSpliterator(asList(1, 2, 3, 4).spliterator(),
                n -> Collections.nCopies(n, n).spliterator(), Spliterator.SIZED, 10);
        Spliterator<Integer> part = flat.trySplit();
        assertEquals(5, part.estimateSize());
        assertFalse(part.hasCharacteristics(Spliterator.SIZED) || flat.hasCharacteristics(Spliterator.SIZED));
        assertEquals(asList(1, 2, 2), drain(part));
        // Once one 3 is consumed, the next split hands the rest of the current inner spliterator
        // (3, 3) to the prefix and leaves the 4s behind.
        assertTrue(flat.tryAdvance(x -> assertEquals(3, (int) x)));
        assertEquals(asList(3, 3), drain(flat.trySplit()));
        assertEquals(asList(4, 4, 4, 4), drain(flat));
        // SORTED is refused as a characteristic for a flat map.
        assertThrows(IllegalArgumentException.class, () -> flatMapSpliterator(flat, n -> null, Spliterator.SORTED, 1));
    }

    @Test public void mapsMultimapsAndMultisetsRoundTrip() throws Exception {
        Map<String, Integer> map = new HashMap<>();
        readMapEntries(map, roundTrip(out -> writeMap(ImmutableMap.of("a", 1, "b", 2), out)));
        assertEquals(ImmutableMap.of("a", 1, "b", 2), map);
        Multimap<String, Integer> multimap = ArrayListMultimap.create(), readMultimap = ArrayListMultimap.create();
        multimap.putAll("x", asList(1, 1, 2));
        multimap.put("y", 3);
        ObjectInputStream in = roundTrip(out -> writeMultimap(multimap, out));
        // The test reads the entry count itself, so the writer puts the count first and
        // populateMultimap takes it as an argument; the multiset below works the same way.
        populateMultimap(readMultimap, in, in.readInt());
        assertEquals(multimap, readMultimap);
        Multiset<String> multiset = LinkedHashMultiset.create(), readMultiset = LinkedHashMultiset.create();
        multiset.add("p", 3);
        multiset.add("q", 1);
        in = roundTrip(out -> writeMultiset(multiset, out));
        populateMultiset(readMultiset, in, in.readInt());
        assertEquals(multiset, readMultiset);
        Holder holder = new Holder();
        // getFieldSetter writes the private final field reflectively, and a field name that does
        // not exist fails with an AssertionError.
        getFieldSetter(Holder.class, "count").set(holder, 7);
        assertEquals("Holder{count=7}", toStringHelper(holder).add("count", holder.count).toString());
        assertThrows(AssertionError.class, () -> getFieldSetter(Holder.class, "missing"));
    }
}
