/*
 * Adds the SortedSet range and end queries to the locked set, reaching the wrapped set through a
 * cast of the delegate. Each range view is wrapped with the same mutex, so a subset and the whole
 * set serialize on one lock.
 */
package com.google.common.collect;

import java.util.Comparator;
import java.util.SortedSet;

/** A sorted-set view locking on the given mutex; its sub-views lock on the same mutex. */
public class Synchronized$SynchronizedSortedSet<E> extends Synchronized$SynchronizedSet<E> implements SortedSet<E> {
    public Synchronized$SynchronizedSortedSet(SortedSet<E> delegate, Object mutex) {
        super(delegate, mutex);
    }

    SortedSet<E> set() { return (SortedSet<E>) delegate; }

    @Override public Comparator<? super E> comparator() { synchronized (mutex) { return set().comparator(); } }
    @Override public SortedSet<E> subSet(E from, E to) { synchronized (mutex) { return new Synchronized$SynchronizedSortedSet<>(set().subSet(from, to), mutex); } }
    @Override public SortedSet<E> headSet(E to) { synchronized (mutex) { return new Synchronized$SynchronizedSortedSet<>(set().headSet(to), mutex); } }
    @Override public SortedSet<E> tailSet(E from) { synchronized (mutex) { return new Synchronized$SynchronizedSortedSet<>(set().tailSet(from), mutex); } }
    /**
     * On an empty set, first and last throw NoSuchElementException, as the SortedSet contract
     * requires.
     */
    @Override public E first() { synchronized (mutex) { return set().first(); } }
    @Override public E last() { synchronized (mutex) { return set().last(); } }
}
