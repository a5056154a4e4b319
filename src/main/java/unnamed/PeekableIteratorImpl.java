/*
 * Wraps any iterator so callers can see the next element without consuming it. Guava's peeking
 * iterator does the buffering. ForwardingIterator routes hasNext, next and remove to it, and peek
 * goes to it directly, so all four share one buffered position.
 */
package unnamed;

import com.google.common.collect.ForwardingIterator;
import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;

import java.util.Iterator;

/** Peeking over another iterator, handed on to Guava's Iterators.peekingIterator. */
public class PeekableIteratorImpl<T> extends ForwardingIterator<T> implements PeekingIterator<T> {
    private final PeekingIterator<T> delegate;

    public PeekableIteratorImpl(Iterator<? extends T> iterator) {
        this.delegate = Iterators.peekingIterator(iterator);
    }

    @Override
    protected Iterator<T> delegate() {
        return delegate;
    }

    @Override
    public T peek() {
        return delegate.peek();
    }
}
