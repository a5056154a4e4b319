/*
 * Adds only the RandomAccess marker, so callers that test for it may loop by index; all locking is
 * inherited from the locked list.
 */
package com.google.common.collect;

import java.util.List;
import java.util.RandomAccess;

/** A list view locking on the given mutex, for lists with fast random access. */
public class Synchronized$SynchronizedRandomAccessList<E> extends Synchronized$SynchronizedList<E> implements RandomAccess {
    public Synchronized$SynchronizedRandomAccessList(List<E> delegate, Object mutex) {
        super(delegate, mutex);
    }
}
