package unnamed;

import com.google.common.collect.ForwardingMultiset;
import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;

/** A multiset (Guava's); {@link #create()} makes the one the program uses, counting in insertion order. */
public interface CountedSet<E> extends Multiset<E> {
    static <E> CountedSet<E> create() {
        return new Impl<>();
    }

    final class Impl<E> extends ForwardingMultiset<E> implements CountedSet<E> {
        private final Multiset<E> delegate = LinkedHashMultiset.create();

        @Override
        protected Multiset<E> delegate() {
            return delegate;
        }
    }
}
