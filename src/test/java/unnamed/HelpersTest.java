package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.google.common.collect.*;
import com.google.common.primitives.Longs;
import java.io.*;
import java.util.*;
import org.junit.Test;

/** C3 preconditions and formatting, C4 collections and spliterators, C5 map serialization. */
public class HelpersTest {
    static String ioobe(Runnable r) {
        try { r.run(); } catch (IndexOutOfBoundsException e) { return e.getMessage(); }
        throw new AssertionError();
    }

    static <T> List<T> drain(Spliterator<T> s) { List<T> out = new ArrayList<>(); s.forEachRemaining(out::add); return out; }

    interface Writer { void write(ObjectOutputStream out) throws IOException; }

    static ObjectInputStream roundTrip(Writer w) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { w.write(out); }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    static final class Holder implements Serializable { private final Integer count = 0; }

    @Test public void formatAndChecks() {
        assertEquals("a 1 b [2, null]", AppUtils2.lenientFormat("a %s b", 1, 2, null));
        Object bad = new Object() { @Override public String toString() { throw new IllegalStateException(); } };
        assertTrue(AppUtils2.lenientFormatNullable("%s %s", null, bad).matches("null <.*threw java.lang.IllegalStateException>"));
        assertEquals("index (3) must be less than size (3)", ioobe(() -> AppUtils2.checkElementIndex(3, 3)));
        assertEquals("index (-1) must not be negative", ioobe(() -> AppUtils2.checkElementIndexNullable(-1, 3, "i")));
        assertEquals("index (4) must not be greater than size (3)", ioobe(() -> AppUtils2.checkPositionIndex(4, 3)));
        assertEquals("start index (-1) must not be negative", ioobe(() -> AppUtils2.checkPositionIndexes(-1, 2, 3)));
        assertEquals("end index (4) must not be greater than size (3)", ioobe(() -> AppUtils2.checkPositionIndexesNullable(0, 4, 3)));
        assertEquals("end index (1) must not be less than start index (2)", ioobe(() -> AppUtils2.checkPositionIndexes(2, 1, 3)));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.badPositionIndexNullable(1, -2, "i"));
        assertEquals("1 2", assertThrows(IllegalArgumentException.class, () -> AppUtils2.checkArgumentTwoInts(false, "%s %s", 1, 2)).getMessage());
        assertEquals("s 9", assertThrows(IllegalStateException.class, () -> AppUtils2.checkStateLong(false, "s %s", 9L)).getMessage());
        assertEquals("null value in entry: k=null", assertThrows(NullPointerException.class, () -> AppUtils2.checkEntryNotNull("k", null)).getMessage());
        assertThrows(NullPointerException.class, () -> AppUtils2.firstNonNull(null, null));
        assertTrue(AppUtils2.equalsSafe(null, null) && AppUtils2.objectsEqual(1, 1) && !AppUtils2.equalsNullable("a", null));
        assertEquals("ABC-Ü1", AppUtils2.toUpperCaseAscii("aBc-Ü1"));
        assertEquals("abc-Ü1", AppUtils2.toLowerCaseAscii("aBC-Ü1"));
    }

    @Test public void arithmetic() {
        assertEquals(Integer.rotateLeft(-862048943, 15) * 461845907, AppUtils2.smear(1));
        assertEquals(Long.hashCode(-5L << 33), AppUtils2.hashLong(-5L << 33));
        assertEquals(16, AppUtils2.closedTableSize(12, 0.7));
        assertTrue(AppUtils2.needsResizing(13, 16, 0.75));
        assertFalse(AppUtils2.needsResizing(12, 16, 0.75) || AppUtils2.needsResizing(Integer.MAX_VALUE, 1 << 30, 0.75));
        assertEquals(Integer.MIN_VALUE, AppUtils2.saturatedToInt(-(1L << 40)));
        byte[] b = {(byte) 0x81, 2, 3, 4, 5, 6, 7, (byte) 0xff};
        assertEquals(Longs.fromByteArray(b), AppUtils2.bytesToLong(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7]));
        assertFalse(AppUtils2.isSmallExponent(Double.POSITIVE_INFINITY));
        assertEquals(-1.23, AppUtils2.truncateTwoDecimals(-1.239), 0);
    }

    @Test public void iteratorsAndArrays() {
        List<String> list = new ArrayList<>();
        assertTrue(AppUtils2.addAllFromIterable(list, ImmutableMultiset.of("a", "b", "c", "b")));
        assertTrue(AppUtils2.removeAll(list.iterator(), asList("b")));
        assertTrue(AppUtils2.retainAll(list.iterator(), asList("a")));
        assertEquals("[a]", AppUtils2.iterableToString(list));
        assertEquals("expected one element but was: <1, 2, 3, 4, 5, ...>",
                assertThrows(IllegalArgumentException.class, () -> AppUtils2.getOnlyElement(asList(1, 2, 3, 4, 5, 6))).getMessage());
        assertEquals("a", AppUtils2.pollNext(list.iterator()));
        PeekableIterator<Integer> peek = AppUtils2.asPeekingIterator(asList(1, 2).iterator());
        assertEquals(Integer.valueOf(1), peek.peek());
        assertEquals(Integer.valueOf(1), peek.next());
        assertThrows(UnsupportedOperationException.class, AppUtils2.unmodifiableIterator(new ArrayList<>(asList(1)).iterator())::remove);
        String[] big = {"1", "2", "3"};
        assertArrayEquals(new String[]{"a", "b", null}, AppUtils2.toArrayTyped(asList("a", "b"), big));
        assertArrayEquals(new Integer[]{2, 3}, AppUtils2.copyAsObjectArray(new Object[]{1, 2, 3}, 1, 2, new Integer[0]));
        assertEquals("at index 1", assertThrows(NullPointerException.class, () -> AppUtils2.checkElementsNotNull(new Object[]{1, null}, 2)).getMessage());
        ListIter<String> it = AppUtils2.arraySpliterator(new String[]{"a", "b", "c", "d"}, 1, 2, 1);
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertEquals("c", it.previous());
        assertThrows(IndexOutOfBoundsException.class, () -> AppUtils2.arraySpliterator(new String[2], 1, 2, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> AppUtils2.arraySpliterator(new String[2], 0, 2, 3));
    }

    @Test public void predicatesComparatorsAndSynchronizedViews() {
        assertTrue(AppUtils2.inPredicate(asList("a")).apply("a"));
        assertEquals("Predicates.in(a,b)", AppUtils2.predicateToString("in", asList("a", "b")));
        assertTrue(AppUtils2.hasSameComparator(Ordering.natural(), new TreeSet<>()));
        assertFalse(AppUtils2.hasSameComparator(Ordering.natural(), new TreeSet<>(Comparator.reverseOrder())));
        Object mutex = new Object();
        assertEquals(1, (int) ((SortedSet<Integer>) AppUtils2.synchronizedCollectionOf(new TreeSet<>(asList(3, 1)), mutex)).first());
        assertTrue(AppUtils2.synchronizedCollectionOf(new ArrayList<>(), mutex) instanceof RandomAccess);
        assertFalse(AppUtils2.synchronizedCollectionOf(new LinkedList<>(), mutex) instanceof RandomAccess);
        assertTrue(AppUtils2.synchronizedSetOf(new TreeSet<>(), mutex) instanceof SortedSet);
        assertEquals("k=1", AppUtils2.synchronizedEntry(Maps.immutableEntry("k", 1), mutex).toString());
    }

    @Test public void spliteratorsSplit() {
        Spliterator<String> indexed = AppUtils2.indexedSpliterator(4, 0, i -> "e" + i);
        assertThrows(IllegalStateException.class, indexed::getComparator);
        assertEquals(asList("e0", "e1"), drain(indexed.trySplit()));
        assertEquals(asList("e2", "e3"), drain(indexed));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.indexedSpliteratorSorted(2, 0, i -> i, Comparator.naturalOrder()));
        Spliterator<Integer> mapped = AppUtils2.mapSpliterator(asList("a", "bb", "ccc", "dddd").spliterator(), String::length);
        assertEquals(asList(1, 2), drain(mapped.trySplit()));
        assertEquals(asList(3, 4), drain(mapped));
        Spliterator<Integer> flat = AppUtils2.flatMapSpliterator(asList(1, 2, 3, 4).spliterator(),
                n -> Collections.nCopies(n, n).spliterator(), Spliterator.SIZED, 10);
        Spliterator<Integer> part = flat.trySplit();
        assertEquals(5, part.estimateSize());
        assertFalse(part.hasCharacteristics(Spliterator.SIZED) || flat.hasCharacteristics(Spliterator.SIZED));
        assertEquals(asList(1, 2, 2), drain(part));
        assertTrue(flat.tryAdvance(x -> assertEquals(3, (int) x)));
        assertEquals(asList(3, 3), drain(flat.trySplit()));
        assertEquals(asList(4, 4, 4, 4), drain(flat));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.flatMapSpliterator(flat, n -> null, Spliterator.SORTED, 1));
    }

    @Test public void mapsMultimapsAndMultisetsRoundTrip() throws Exception {
        Map<String, Integer> map = new HashMap<>();
        AppUtils2.readMapEntries(map, roundTrip(out -> AppUtils2.writeMap(ImmutableMap.of("a", 1, "b", 2), out)));
        assertEquals(ImmutableMap.of("a", 1, "b", 2), map);
        MultiValueMap<String, Integer> multimap = MultiValueMap.create(), readMultimap = MultiValueMap.create();
        multimap.putAll("x", asList(1, 1, 2));
        multimap.put("y", 3);
        ObjectInputStream in = roundTrip(out -> AppUtils2.writeMultimap(multimap, out));
        AppUtils2.populateMultimap(readMultimap, in, in.readInt());
        assertEquals(multimap, readMultimap);
        CountedSet<String> multiset = CountedSet.create(), readMultiset = CountedSet.create();
        multiset.add("p", 3);
        multiset.add("q", 1);
        in = roundTrip(out -> AppUtils2.writeMultiset(multiset, out));
        AppUtils2.populateMultiset(readMultiset, in, in.readInt());
        assertEquals(multiset, readMultiset);
        Holder holder = new Holder();
        AppUtils2.getFieldSetter(Holder.class, "count").set(holder, 7);
        assertEquals("Holder{count=7}", AppUtils2.toStringHelper(holder).add("count", holder.count).toString());
        assertThrows(AssertionError.class, () -> AppUtils2.getFieldSetter(Holder.class, "missing"));
    }
}
