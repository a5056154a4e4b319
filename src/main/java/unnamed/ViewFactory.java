/*
 * Builds the primary and secondary view variants for a context, each given a top flag. Neither
 * method may return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewFactory {
    @NotNull
    View createPrimaryView(@NotNull Context ctx, boolean top);

    @NotNull
    View createSecondaryView(@NotNull Context ctx, boolean top);
}
