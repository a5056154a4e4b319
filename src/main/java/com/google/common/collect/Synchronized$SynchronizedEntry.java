/*
 * Wraps one map entry so its reads, its value update and its equality checks run under the mutex
 * of the view it came from. This keeps entry access ordered with that view's other locked calls.
 */
package com.google.common.collect;

import java.util.Map;

/** A map-entry view locking on the given mutex. */
public class Synchronized$SynchronizedEntry<K, V> implements Map.Entry<K, V> {
    private final Map.Entry<K, V> delegate;
    private final Object mutex;

    public Synchronized$SynchronizedEntry(Map.Entry<K, V> delegate, Object mutex) {
        this.delegate = delegate;
        // An entry left to lock on itself excludes only other callers of this entry.
        this.mutex = mutex == null ? this : mutex;
    }

    @Override public K getKey() { synchronized (mutex) { return delegate.getKey(); } }
    @Override public V getValue() { synchronized (mutex) { return delegate.getValue(); } }
    @Override public V setValue(V value) { synchronized (mutex) { return delegate.setValue(value); } }
    @Override public boolean equals(Object o) { synchronized (mutex) { return delegate.equals(o); } }
    @Override public int hashCode() { synchronized (mutex) { return delegate.hashCode(); } }
    @Override public String toString() { synchronized (mutex) { return delegate.toString(); } }
}
