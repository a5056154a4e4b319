/*
 * Click handler for the confirm button of the scan-permission dialog.
 */
package unnamed;

import android.view.View;

import com.lorvaria.base.dialog.ScanPermissionDialog;

/** The confirm button: dismisses the dialog and tells its DismissListener. */
public class ConfirmClickListener implements View.OnClickListener {
    private final ScanPermissionDialog dialog;

    public ConfirmClickListener(ScanPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so the listener runs with the dialog already closed. When there
        // is no listener, the click only closes the dialog.
        dialog.dismiss();
        if (dialog.getDismissListener() != null) {
            dialog.getDismissListener().onConfirm();
        }
    }
}
