/*
 * Walks a sequence in which each element yields its successor through computeNext, and null marks
 * the end, so a null first value gives an empty iterator.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

/**
 * Implementation of {@link UnmodifiableIterator} that's based on the concept of an "implicit
 * successor."
 */
@GwtCompatible
public abstract class SequentialIterator<T> extends UnmodifiableIterator<T> {
    /**
     * Element the next call to next returns; null once the sequence is used up.
     */
    public T nextValue;

    public SequentialIterator(T firstValue) {
        this.nextValue = firstValue;
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T current;
        try {
            current = this.nextValue;
        } catch (Throwable th) {
            this.nextValue = computeNext(this.nextValue);
            throw th;
        }
        // The successor is computed before current is returned, so hasNext stays accurate.
        this.nextValue = computeNext(current);
        return current;
    }

    public abstract T computeNext(T previous);
}
