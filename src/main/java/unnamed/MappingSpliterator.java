/*
 * Presents a source spliterator's elements through a mapping function, which is applied as each
 * element is advanced rather than up front. Splitting divides the source and wraps the split-off
 * part with the same function. Sizes come straight from the source, so a parallel stream built on
 * it maps inside every split.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/** The elements of another spliterator passed through a function; splits where the source splits. */
public class MappingSpliterator<F, T> implements Spliterator<T> {
    private final Spliterator<F> from;
    private final Function<? super F, ? extends T> function;

    public MappingSpliterator(Spliterator<F> from, Function<? super F, ? extends T> function) {
        this.from = from;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        // The function runs once for each element the source actually yields. When the source is
        // exhausted, this returns false and the action is never called.
        return from.tryAdvance(f -> action.accept(function.apply(f)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> split = from.trySplit();
        // A null from the source means it will not split, so the null passes through. Otherwise
        // the part the source hands off gets its own wrapper, sharing the same function.
        return split == null ? null : new MappingSpliterator<>(split, function);
    }

    @Override public long estimateSize() { return from.estimateSize(); }

    /** Mapping keeps neither distinctness, non-nullness nor order by value. */
    @Override public int characteristics() { return from.characteristics() & ~(DISTINCT | NONNULL | SORTED); }
}
