package unnamed;

import com.google.common.base.Predicate;

/** A test on one element (Guava's Predicate). */
public interface ElementPredicate<T> extends Predicate<T> {
}
