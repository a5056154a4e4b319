/*
 * Returning true keeps the item; false drops it from the result.
 */
package unnamed;

/** Whether an item stays in a filtered list. */
public interface ItemPredicate {
    boolean test(ListItem item);
}
