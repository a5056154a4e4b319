package unnamed;

/** An iterator that cannot remove: the UnmodifiableIter of the rest of the code. */
public abstract class ReadOnlyIterator<E> extends UnmodifiableIter<E> {
}
