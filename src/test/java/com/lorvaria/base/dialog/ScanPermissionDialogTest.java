/*
 * Robolectric tests of ScanPermissionDialog. Confirming calls its listener and closes it, back
 * leaves it showing, and the close icon dismisses it without confirming while tracking a pop_click
 * event.
 */
package com.lorvaria.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvaria.base.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanPermissionDialogTest {
    /**
     * JUnit builds a new test instance for each test method, so the counter and the dialog start
     * fresh every time.
     */
    private final AtomicInteger confirms = new AtomicInteger();
    private final ScanPermissionDialog dialog =
            new ScanPermissionDialog(Robolectric.setupActivity(Activity.class), confirms::incrementAndGet);

    @Test
    public void confirmReachesTheListener() {
        dialog.show();
        dialog.findViewById(R.id.tv_permission_confirm).performClick();
        assertEquals(1, confirms.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeDismissesAndBackDoesNot() throws Exception {
        // Listening starts before show, so the pop_click from the later close is captured with its
        // ck_module value.
        TrackedEvents events = TrackedEvents.listen();
        dialog.show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_dialog_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, confirms.get());
        assertEquals("关闭", events.properties("pop_click").getString("ck_module"));
    }
}
