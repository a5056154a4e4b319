package com.lorvaria.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaria.base.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessDialogTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private PaySuccessDialog show(AtomicInteger closes) {
        PaySuccessDialog dialog = new PaySuccessDialog(activity);
        dialog.setCloseListener(closes::incrementAndGet);
        dialog.show();
        return dialog;
    }

    @Test
    public void countsDownAndDismissesItself() {
        PaySuccessDialog dialog = show(new AtomicInteger());
        TextView label = dialog.findViewById(R.id.tvNumber);
        assertEquals("我知道了(3s)", label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("我知道了(2s)", label.getText().toString());
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeAndButtonDismissAndTellTheListener() {
        AtomicInteger closes = new AtomicInteger();
        PaySuccessDialog dialog = show(closes);
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        dialog = show(closes);
        dialog.findViewById(R.id.ivBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, closes.get());
    }

    @Test
    public void loadedAdStandsAloneInItsContainer() {
        PaySuccessDialog dialog = show(new AtomicInteger());
        ViewGroup container = dialog.findViewById(R.id.fl_ad);
        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().contains("20020"));
    }

    @Test(expected = ClassCastException.class)
    public void needsAnActivity() {
        new PaySuccessDialog(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat));
    }
}
