/*
 * Wraps a collection so each call runs inside synchronized on one mutex, letting several views of
 * the same data serialize against each other. Subclasses reuse the delegate and mutex fields and
 * add their own locked methods. The iterator is handed out unlocked, so callers must hold the
 * mutex across a whole traversal.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.Iterator;

/** A view of a collection whose every call locks on the given mutex (this view when the mutex is null). */
public class Synchronized$SynchronizedCollection<E> implements Collection<E> {
    final Collection<E> delegate;
    final Object mutex;

    /** The third argument is the unused marker the callers pass (null). */
    public Synchronized$SynchronizedCollection(Collection<E> delegate, Object mutex, Object unused) {
        this.delegate = delegate;
        // Sharing one mutex object across views is what makes a sub-view and its parent exclude
        // each other; a view that locks on itself excludes only its own callers.
        this.mutex = mutex == null ? this : mutex;
    }

    @Override public int size() { synchronized (mutex) { return delegate.size(); } }
    @Override public boolean isEmpty() { synchronized (mutex) { return delegate.isEmpty(); } }
    @Override public boolean contains(Object o) { synchronized (mutex) { return delegate.contains(o); } }
    /** As in java.util.Collections' synchronized views, the caller locks the mutex while iterating. */
    @Override public Iterator<E> iterator() { return delegate.iterator(); }
    @Override public Object[] toArray() { synchronized (mutex) { return delegate.toArray(); } }
    @Override public <T> T[] toArray(T[] a) { synchronized (mutex) { return delegate.toArray(a); } }
    @Override public boolean add(E e) { synchronized (mutex) { return delegate.add(e); } }
    @Override public boolean remove(Object o) { synchronized (mutex) { return delegate.remove(o); } }
    @Override public boolean containsAll(Collection<?> c) { synchronized (mutex) { return delegate.containsAll(c); } }
    @Override public boolean addAll(Collection<? extends E> c) { synchronized (mutex) { return delegate.addAll(c); } }
    @Override public boolean removeAll(Collection<?> c) { synchronized (mutex) { return delegate.removeAll(c); } }
    @Override public boolean retainAll(Collection<?> c) { synchronized (mutex) { return delegate.retainAll(c); } }
    @Override public void clear() { synchronized (mutex) { delegate.clear(); } }
    /**
     * Locked so the delegate cannot change while its elements are joined into text. equals and
     * hashCode keep Object's identity here; only the List and Set subclasses lock and forward
     * them.
     */
    @Override public String toString() { synchronized (mutex) { return delegate.toString(); } }
}
