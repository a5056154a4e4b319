/*
 * Walks a window of an array without copying it. Indexes are relative to the window, and offset is
 * added only when reading, so index 0 is array[offset].
 */
package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/** A read-only list iterator over length elements of an array from offset, starting at index. */
public class ArrayListIter<T> extends UnmodifiableListIterator<T> {
    public static final ArrayListIter<Object> EMPTY = new ArrayListIter<>(new Object[0], 0, 0, 0);

    private final T[] array;
    private final int offset;
    private final int size;
    private int position;

    public ArrayListIter(T[] array, int offset, int length, int index) {
        this.array = array;
        this.offset = offset;
        this.size = length;
        this.position = index;
    }

    @Override public boolean hasNext() { return position < size; }
    @Override public boolean hasPrevious() { return position > 0; }
    @Override public int nextIndex() { return position; }
    @Override public int previousIndex() { return position - 1; }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        // For example, with offset 2, length 3 and index 0, next reads array[2], array[3] and
        // array[4], and then hasNext turns false at position 3.
        return array[offset + position++];
    }

    @Override
    public T previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        // The pre-decrement makes previous return the element just passed: after next gave index
        // 1, previous gives index 1 again.
        return array[offset + --position];
    }
}
