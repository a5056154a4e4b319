package unnamed;

import com.google.common.collect.PeekingIterator;

/** An iterator that can look at its next element without taking it (Guava's PeekingIterator). */
public interface PeekableIterator<T> extends PeekingIterator<T> {
}
