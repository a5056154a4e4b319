/*
 * Maps an int spliterator of indices to elements through function, so traversal, splitting and
 * size all follow the index source.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/** function(i) for each index of an int spliterator; ordered and sized, splitting with its indices. */
public class IndexedSpliterator<T> implements Spliterator<T> {
    private final Spliterator.OfInt delegate;
    private final IntFunction<T> function;
    private final int extraCharacteristics;
    private final Comparator<? super T> comparator;

    public IndexedSpliterator(Spliterator.OfInt delegate, IntFunction<T> function, int extraCharacteristics, Comparator<? super T> comparator) {
        this.delegate = delegate;
        this.function = function;
        this.extraCharacteristics = extraCharacteristics;
        this.comparator = comparator;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        // Each index is converted only when it is reached, so function runs once per visited
        // index.
        return delegate.tryAdvance((int i) -> action.accept(function.apply(i)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator.OfInt split = delegate.trySplit();
        // Both halves share the same function, extra characteristics and comparator.
        return split == null ? null : new IndexedSpliterator<>(split, function, extraCharacteristics, comparator);
    }

    @Override public long estimateSize() { return delegate.estimateSize(); }
    /**
     * ORDERED, SIZED and SUBSIZED are always claimed, so the index source must report exact sizes.
     * extraCharacteristics adds more, such as SORTED.
     */
    @Override public int characteristics() { return ORDERED | SIZED | SUBSIZED | extraCharacteristics; }

    @Override
    public Comparator<? super T> getComparator() {
        // The comparator is returned only when SORTED came in extraCharacteristics. Otherwise the
        // Spliterator contract calls for IllegalStateException.
        if (hasCharacteristics(SORTED)) {
            return comparator;
        }
        throw new IllegalStateException();
    }
}
