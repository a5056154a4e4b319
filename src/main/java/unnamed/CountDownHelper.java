/*
 * CountDownTimer that ticks once a second for the pay-success dialog. Each tick rewrites the
 * label, and the last callback closes the dialog.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorvaria.base.R;
import com.lorvaria.base.dialog.PaySuccessDialog;

/** Counts the pay-success label down each second and dismisses the dialog at the end. */
public class CountDownHelper extends CountDownTimer {
    private final PaySuccessDialog dialog;

    public CountDownHelper(PaySuccessDialog dialog, long millisInFuture) {
        super(millisInFuture, 1000);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The null check skips a tick when the label is not in the dialog's layout.
        TextView label = dialog.findViewById(R.id.tvNumber);
        if (label != null) {
            // Adding 999 rounds up, so 2400 ms left shows 3s and 1 ms left shows 1s.
            label.setText("我知道了(" + (millisUntilFinished + 999) / 1000 + "s)");
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
