/*
 * Behaves like ButtonClickListener, but for the close icon: a click only dismisses the held
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** The close icon: dismisses its dialog. */
public class CloseClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
