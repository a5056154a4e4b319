package unnamed;

import java.util.Iterator;

/** An iterator that cannot remove. */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
