/*
 * Click handler holding one dialog: any click on the view it is attached to only dismisses that
 * dialog, with no further callback.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** The dialog's button ("我知道了"): dismisses its dialog. */
public class ButtonClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ButtonClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
