package unnamed;

import java.util.Iterator;

/** An iterator that does not support remove. */
public abstract class UnmodifiableIter<T> implements Iterator<T> {
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
