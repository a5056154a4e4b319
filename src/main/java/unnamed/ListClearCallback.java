/*
 * A pool resetter that empties the object in place. The object must be a List, or the cast throws.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearCallback implements Pools.Resetter {
    @SuppressWarnings("unchecked")
    @Override
    public void clearList(@NonNull Object localList) {
        ((List) localList).clear();
    }
}
