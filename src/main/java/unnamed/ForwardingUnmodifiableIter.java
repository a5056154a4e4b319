/*
 * Read-only view over another iterator. hasNext and next pass straight through, and Guava's
 * UnmodifiableIterator supplies a remove that throws UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

/** Another iterator's elements, without remove. */
public class ForwardingUnmodifiableIter<T> extends UnmodifiableIterator<T> {
    private final Iterator<? extends T> iterator;

    public ForwardingUnmodifiableIter(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    @Override public boolean hasNext() { return iterator.hasNext(); }
    @Override public T next() { return iterator.next(); }
}
