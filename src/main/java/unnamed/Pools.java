/*
 * Declares the callback a pool calls to empty a list before handing it out again.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Object pools. */
public class Pools {
    /** Resets a pooled list before it is reused. */
    public interface Resetter {
        void clearList(@NonNull Object localList);
    }
}
