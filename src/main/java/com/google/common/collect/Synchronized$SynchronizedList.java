/*
 * Adds the index-based List operations to the locked collection, reaching the wrapped list through
 * a cast of the shared delegate. Each sub-list is wrapped anew with the same mutex, so writes
 * through a sub-list and through its parent serialize on one lock. List iterators, like the plain
 * iterator, are returned unlocked.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/** A list view locking on the given mutex; its sub-lists lock on the same mutex. */
public class Synchronized$SynchronizedList<E> extends Synchronized$SynchronizedCollection<E> implements List<E> {
    public Synchronized$SynchronizedList(List<E> delegate, Object mutex) {
        super(delegate, mutex, null);
    }

    /**
     * The cast holds because the constructor takes only a List as delegate.
     */
    List<E> list() { return (List<E>) delegate; }

    @Override public boolean addAll(int index, Collection<? extends E> c) { synchronized (mutex) { return list().addAll(index, c); } }
    @Override public E get(int index) { synchronized (mutex) { return list().get(index); } }
    @Override public E set(int index, E element) { synchronized (mutex) { return list().set(index, element); } }
    @Override public void add(int index, E element) { synchronized (mutex) { list().add(index, element); } }
    @Override public E remove(int index) { synchronized (mutex) { return list().remove(index); } }
    @Override public int indexOf(Object o) { synchronized (mutex) { return list().indexOf(o); } }
    @Override public int lastIndexOf(Object o) { synchronized (mutex) { return list().lastIndexOf(o); } }
    /** The caller locks the mutex while iterating. */
    @Override public ListIterator<E> listIterator() { return list().listIterator(); }
    @Override public ListIterator<E> listIterator(int index) { return list().listIterator(index); }
    @Override public List<E> subList(int from, int to) { synchronized (mutex) { return new Synchronized$SynchronizedList<>(list().subList(from, to), mutex); } }
    /**
     * The identity check skips the lock; otherwise the delegate decides List equality, so a view
     * equals any list with the same elements in the same order.
     */
    @Override public boolean equals(Object o) { if (o == this) return true; synchronized (mutex) { return delegate.equals(o); } }
    @Override public int hashCode() { synchronized (mutex) { return delegate.hashCode(); } }
}
