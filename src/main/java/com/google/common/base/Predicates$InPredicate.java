/*
 * Tests membership in a fixed collection. apply asks the collection's contains and turns the
 * exceptions some collections throw for null or foreign-typed queries into false, so such a query
 * simply fails the test.
 */
package com.google.common.base;

import java.util.Collection;

/** A predicate true for the elements of the given collection (AppUtils2.inPredicate). */
public class Predicates$InPredicate<T> implements Predicate<T> {
    private final Collection<?> target;

    /** The second argument is the unused marker the caller passes (null). */
    public Predicates$InPredicate(Collection<?> target, Object unused) {
        // A null collection fails here, so apply never meets a null target.
        this.target = Preconditions.checkNotNull(target);
    }

    @Override
    public boolean apply(T t) {
        try {
            return target.contains(t);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return "Predicates.in(" + target + ")";
    }
}
