/*
 * Subclasses build their text from the context fixed at construction.
 */
package unnamed;

import android.content.Context;

/** Supplies a message shown in the given context. */
public abstract class BaseMessageProvider {
    public final Context context;

    public BaseMessageProvider(Context context) {
        this.context = context;
    }

    public abstract String getMessage();
}
