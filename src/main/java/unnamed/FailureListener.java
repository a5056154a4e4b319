/*
 * A single callback that receives the failure cause, annotated as never null.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Told a task's exception when it fails. */
public interface FailureListener {
    void onException(@NonNull Exception exception);
}
