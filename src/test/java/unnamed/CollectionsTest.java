package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.google.common.collect.Ordering;

import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.Test;

/** C4: iterator and array helpers, predicates, synchronized views and the spliterators. */
public class CollectionsTest {
    private static <T> List<T> drain(Spliterator<T> s) {
        List<T> out = new ArrayList<>();
        if (s != null) s.forEachRemaining(out::add);
        return out;
    }

    @Test public void iteratorHelpers() {
        List<String> list = new ArrayList<>();
        assertTrue(AppUtils2.addAllFromIterable(list, new ArrayDeque<>(asList("a", "b", "c", "b"))));
        assertTrue(AppUtils2.addAllFromIterable(list, () -> asList("d").iterator()));
        assertTrue(AppUtils2.iteratorContains(list.iterator(), "d"));
        assertFalse(AppUtils2.iteratorContains(list.iterator(), null));
        assertTrue(AppUtils2.removeAll(list.iterator(), asList("b")));
        assertEquals(asList("a", "c", "d"), list);
        assertTrue(AppUtils2.retainAll(list.iterator(), asList("a", "d")));
        assertEquals(2, AppUtils2.countElements(list.iterator()));
        assertEquals("[a, d]", AppUtils2.iterableToString(list));
        assertEquals("a", AppUtils2.pollNext(list.iterator()));
        assertEquals("d", AppUtils2.getOnlyElement(list));
        assertEquals("expected one element but was: <1, 2, 3, 4, 5, ...>",
                assertThrows(IllegalArgumentException.class, () -> AppUtils2.getOnlyElement(asList(1, 2, 3, 4, 5, 6))).getMessage());
        assertEquals("z", AppUtils2.getNext(Collections.emptyIterator(), "z"));
        AppUtils2.clearIterator(list.iterator());
        assertNull(AppUtils2.pollNext(list.iterator()));
        PeekableIterator<Integer> peek = AppUtils2.asPeekingIterator(asList(1, 2).iterator());
        assertEquals(Integer.valueOf(1), peek.peek());
        assertEquals(Integer.valueOf(1), peek.next());
        assertSame(peek, AppUtils2.asPeekingIterator(peek));
        UnmodifiableIter<Integer> ro = AppUtils2.unmodifiableIterator(new ArrayList<>(asList(1)).iterator());
        assertSame(ro, AppUtils2.unmodifiableIterator(ro));
        ro.next();
        assertThrows(UnsupportedOperationException.class, ro::remove);
        assertNull(AppUtils2.newArrayList());
        assertEquals(asList(1, 2), AppUtils2.newArrayList(1, 2));
    }

    @Test public void arrays() {
        Set<String> set = new LinkedHashSet<>(asList("a", "b"));
        assertArrayEquals(new Object[]{"a", "b"}, AppUtils2.toArray(set));
        assertArrayEquals(new Object[]{"x"}, AppUtils2.toArray((Iterable<String>) () -> asList("x").iterator()));
        String[] big = {"1", "2", "3"};
        assertSame(big, AppUtils2.toArrayTyped(set, big));
        assertArrayEquals(new String[]{"a", "b", null}, big);
        assertArrayEquals(new String[]{"a", "b"}, AppUtils2.toArrayFromIterable(set, new String[0]));
        assertArrayEquals(new Object[]{"a", "b"}, AppUtils2.toArrayImpl(set));
        assertArrayEquals(new Integer[]{2, 3}, AppUtils2.copyAsObjectArray(new Object[]{1, 2, 3}, 1, 2, new Integer[0]));
        assertEquals(String[].class, AppUtils2.newArray(new String[0], 2).getClass());
        assertEquals("at index 1", assertThrows(NullPointerException.class, () -> AppUtils2.checkElementsNotNull(new Object[]{1, null}, 2)).getMessage());
        assertEquals("at index 0", assertThrows(NullPointerException.class, () -> AppUtils2.checkNoNullElements(new Object[]{null}, 1)).getMessage());
        AppUtils2.checkNoNullElements(new Object[]{1, null}, 1);
        ListIter<String> it = AppUtils2.arraySpliterator(new String[]{"a", "b", "c", "d"}, 1, 2, 1);
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertFalse(AppUtils2.arraySpliterator(new String[0], 0, 0, 0).hasNext());
        assertThrows(IndexOutOfBoundsException.class, () -> AppUtils2.arraySpliterator(new String[2], 1, 2, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> AppUtils2.arraySpliterator(new String[2], 0, 2, 3));
    }

    @Test public void predicatesComparatorsAndSynchronizedViews() {
        ElementPredicate<String> in = AppUtils2.inPredicate(asList("a", "b"));
        assertTrue(in.apply("a"));
        assertFalse(in.apply("c"));
        assertEquals("Predicates.in(a,b)", AppUtils2.predicateToString("in", asList("a", "b")));
        assertTrue(AppUtils2.hasSameComparator(Ordering.natural(), new TreeSet<>()));
        assertFalse(AppUtils2.hasSameComparator(Ordering.natural(), new TreeSet<>(Comparator.reverseOrder())));
        assertFalse(AppUtils2.hasSameComparator(Ordering.natural(), new ArrayList<>()));
        Object mutex = new Object();
        Collection<Integer> sorted = AppUtils2.synchronizedCollectionOf(new TreeSet<>(asList(3, 1)), mutex);
        assertTrue(sorted instanceof SortedSet && ((SortedSet<Integer>) sorted).first() == 1);
        assertTrue(AppUtils2.synchronizedCollectionOf(new ArrayList<>(), mutex) instanceof RandomAccess);
        List<Integer> linked = (List<Integer>) AppUtils2.synchronizedCollectionOf(new LinkedList<>(asList(1)), mutex);
        assertFalse(linked instanceof RandomAccess);
        assertEquals(Integer.valueOf(1), linked.get(0));
        assertTrue(AppUtils2.synchronizedCollectionOf(new HashSet<>(), mutex) instanceof Set);
        assertTrue(AppUtils2.synchronizedSetOf(new TreeSet<>(), mutex) instanceof SortedSet);
        Collection<Integer> plain = AppUtils2.synchronizedCollectionPlain(new ArrayDeque<>(), mutex);
        plain.add(5);
        assertEquals("[5]", plain.toString());
        Map.Entry<String, Integer> entry = AppUtils2.synchronizedEntry(new AbstractMap.SimpleEntry<>("k", 1), mutex);
        entry.setValue(2);
        assertEquals("k=2", entry.toString());
        assertNull(AppUtils2.synchronizedEntry(null, mutex));
    }

    @Test public void spliteratorsSplitAndMap() {
        Spliterator<String> indexed = AppUtils2.indexedSpliterator(4, Spliterator.IMMUTABLE, i -> "e" + i);
        assertTrue(indexed.hasCharacteristics(Spliterator.SIZED | Spliterator.ORDERED | Spliterator.IMMUTABLE));
        assertThrows(IllegalStateException.class, indexed::getComparator);
        Spliterator<String> front = indexed.trySplit();
        assertEquals(asList("e0", "e1"), drain(front));
        assertEquals(asList("e2", "e3"), drain(indexed));
        Spliterator<Integer> sortedIdx = AppUtils2.indexedSpliteratorSorted(2, Spliterator.SORTED, i -> i, Comparator.naturalOrder());
        assertEquals(Comparator.naturalOrder(), sortedIdx.getComparator());
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.indexedSpliteratorSorted(2, 0, i -> i, Comparator.naturalOrder()));

        Spliterator<Integer> mapped = AppUtils2.mapSpliterator(new TreeSet<>(asList("a", "bb", "ccc", "dddd")).spliterator(), String::length);
        assertFalse(mapped.hasCharacteristics(Spliterator.SORTED) || mapped.hasCharacteristics(Spliterator.DISTINCT));
        List<Integer> firstHalf = drain(mapped.trySplit());
        assertEquals(asList(1, 2, 3, 4), concat(firstHalf, drain(mapped)));

        Spliterator<Integer> flat = AppUtils2.flatMapSpliterator(asList(1, 2, 3, 4).spliterator(),
                n -> Collections.nCopies(n, n).spliterator(), Spliterator.SIZED, 10);
        assertEquals(10, flat.estimateSize());
        Spliterator<Integer> part = flat.trySplit();
        assertEquals(5, part.estimateSize());
        assertFalse(part.hasCharacteristics(Spliterator.SIZED) || flat.hasCharacteristics(Spliterator.SIZED));
        assertEquals(asList(1, 2, 2), drain(part));
        assertTrue(flat.tryAdvance(x -> assertEquals(Integer.valueOf(3), x)));
        assertEquals(asList(3, 3), drain(flat.trySplit()));
        assertEquals(asList(4, 4, 4, 4), drain(flat));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.flatMapSpliterator(asList(1).spliterator(), n -> null, Spliterator.SORTED, 1));
        assertThrows(IllegalArgumentException.class, () -> AppUtils2.flatMapSpliterator(asList(1).spliterator(), n -> null, Spliterator.SUBSIZED, 1));
        assertEquals("1,2,2", StreamSupport.stream(AppUtils2.flatMapSpliterator(asList(1, 2).spliterator(),
                n -> Collections.nCopies(n, n).spliterator(), 0, Long.MAX_VALUE), true).map(String::valueOf).collect(Collectors.joining(",")));
    }

    private static <T> List<T> concat(List<T> a, List<T> b) { List<T> r = new ArrayList<>(a); r.addAll(b); return r; }
}
