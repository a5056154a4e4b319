/*
 * Adds Set equality to the locked collection. equals and hashCode lock and forward to the
 * delegate, so the view equals any set with the same elements.
 */
package com.google.common.collect;

import java.util.Set;

/** A set view locking on the given mutex. */
public class Synchronized$SynchronizedSet<E> extends Synchronized$SynchronizedCollection<E> implements Set<E> {
    public Synchronized$SynchronizedSet(Set<E> delegate, Object mutex) {
        super(delegate, mutex, null);
    }

    @Override public boolean equals(Object o) { if (o == this) return true; synchronized (mutex) { return delegate.equals(o); } }
    @Override public int hashCode() { synchronized (mutex) { return delegate.hashCode(); } }
}
