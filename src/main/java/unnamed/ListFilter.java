/*
 * Returns a non-null list, possibly empty, and takes a non-null input.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** Picks the items of a list that stay. */
public interface ListFilter {
    @NonNull
    List<ListItem> filter(@NonNull List<ListItem> items);
}
