/*
 * The completed parent is passed in, so the listener inspects its outcome itself.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Told when the task it waits on completes, however it ends. */
public interface CompletionListener {
    void onParentComplete(@NonNull PendingResult parent);
}
