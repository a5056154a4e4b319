/*
 * Flattening spliterator: for each source element it asks the function for an inner spliterator,
 * which it drains before pulling the next element. The current inner spliterator is held in
 * prefix. The estimate drops by one per element unless it is unknown (Long.MAX_VALUE). Splitting
 * prefers to split the source and gives the pending prefix to the new part.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/** The spliterators a function makes of each source element, one after another. */
public class FlatMapSpliterator<F, T> implements Spliterator<T> {
    private Spliterator<T> prefix;
    private final Spliterator<F> from;
    private int characteristics;
    private long estimatedSize;
    private final Function<? super F, Spliterator<T>> function;

    public FlatMapSpliterator(Spliterator<T> prefix, Spliterator<F> from, int characteristics, long estimatedSize,
            Function<? super F, Spliterator<T>> function) {
        this.prefix = prefix;
        this.from = from;
        this.characteristics = characteristics;
        this.estimatedSize = estimatedSize;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        while (true) {
            // Each element yielded lowers the estimate, unless the estimate is Long.MAX_VALUE.
            if (prefix != null && prefix.tryAdvance(action)) {
                if (estimatedSize != Long.MAX_VALUE) {
                    estimatedSize--;
                }
                return true;
            }
            // An exhausted prefix is dropped, and the lambda installs the next element's
            // spliterator. The loop then retries, so an empty or null inner spliterator is simply
            // passed over.
            prefix = null;
            if (!from.tryAdvance(f -> prefix = function.apply(f))) {
                return false;
            }
        }
    }

    /** Splits the source, the new part taking half the estimate (and no SIZED); else hands over the current prefix. */
    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> fromSplit = from.trySplit();
        if (fromSplit != null) {
            int splitCharacteristics = characteristics & ~SIZED;
            long splitSize = estimateSize();
            if (splitSize < Long.MAX_VALUE) {
                // E.g. an estimate of 10 gives 5 to the new part and leaves 5 here. An unknown
                // size stays Long.MAX_VALUE on both parts.
                splitSize /= 2;
                estimatedSize -= splitSize;
                characteristics = splitCharacteristics;
            }
            // The new part covers the earlier source elements, so it takes the pending prefix,
            // which keeps elements in order.
            Spliterator<T> result = new FlatMapSpliterator<>(prefix, fromSplit, splitCharacteristics, splitSize, function);
            prefix = null;
            return result;
        }
        // When the source cannot split, only the current inner spliterator is handed off, and the
        // rest of the source stays here.
        if (prefix != null) {
            Spliterator<T> result = prefix;
            prefix = null;
            return result;
        }
        return null;
    }

    @Override
    public long estimateSize() {
        if (prefix != null) {
            // The estimate is raised to at least the current inner spliterator's size and reported
            // as never below 0.
            estimatedSize = Math.max(estimatedSize, prefix.estimateSize());
        }
        return Math.max(estimatedSize, 0);
    }

    @Override public int characteristics() { return characteristics; }
}
