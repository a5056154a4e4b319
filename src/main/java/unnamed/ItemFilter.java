/*
 * Returns a new list of the items the predicate accepts. The items keep their input order and the
 * input list is not changed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter implements ListFilter {
    public ItemPredicate predicate;

    public ItemFilter(ItemPredicate predicate, FilterHelper filterHelper) {
        this.predicate = predicate;
    }

    @NonNull
    @Override
    public List<ListItem> filter(@NonNull List<ListItem> items) {
        List<ListItem> filteredItems = new ArrayList<>();
        // An empty input returns an empty new list without calling the predicate.
        for (ListItem item : items) {
            if (predicate.test(item))
                filteredItems.add(item);
        }
        return filteredItems;
    }
}
