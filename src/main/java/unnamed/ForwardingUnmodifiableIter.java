package unnamed;

import java.util.Iterator;

/** Another iterator's elements, without remove. */
public class ForwardingUnmodifiableIter<T> extends UnmodifiableIter<T> {
    private final Iterator<? extends T> iterator;

    public ForwardingUnmodifiableIter(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    @Override public boolean hasNext() { return iterator.hasNext(); }
    @Override public T next() { return iterator.next(); }
}
