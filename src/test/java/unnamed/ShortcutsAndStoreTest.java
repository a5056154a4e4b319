package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C9: app shortcuts and when they are left out; C10: stored values and the recorded intent. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsAndStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test public void shortcutsAreLeftOutWhenRestrictedOrInReview() {
        AppUtils2.saveBoolean(ReviewMode.KEY, true);
        AppUtils2.createShortcuts(app);
        AppUtils2.saveBoolean(ReviewMode.KEY, false);
        shadowOf(app.getSystemService(ActivityManager.class)).setBackgroundRestricted(true);
        AppUtils2.createShortcuts(app);
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty());
        shadowOf(app.getSystemService(ActivityManager.class)).setBackgroundRestricted(false);
        // otherwise the three shortcuts are built; their labels are hidden strings (""), which the builder refuses
        assertEquals("Shortcut must have a non-empty label",
                assertThrows(IllegalArgumentException.class, () -> AppUtils2.createShortcuts(app)).getMessage());
    }

    @Test public void valuesAreStoredAndReadBack() {
        AppUtils2.saveLong("l", 1L << 35);
        assertEquals(1L << 35, AppUtils2.getLongValue("l", 0));
        assertEquals(-1, AppUtils2.getLongValue("none", -1));
        AppUtils2.saveInt(app, "i", 9);
        assertEquals(9, AppUtils2.getIntValue(app, "i", 0));
        assertFalse(AppUtils2.resolveFlag("f", false));
        AppUtils2.saveBoolean("f", true);
        assertTrue(AppUtils2.resolveFlag("f", false));
        assertEquals("", AppUtils2.getStringValue("s"));
        app.getSharedPreferences("prefs_store", Context.MODE_PRIVATE).edit().putString("s", "text").apply();
        assertEquals("text", AppUtils2.getStringValue("s"));
    }

    @Test public void recordedIntentIsDispatched() {
        AppUtils2.recordIntent(new Intent(app, NewQuickenActivity.class).putExtra("from", "shortcut"));
        AppUtils2.dispatchIntent(null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewQuickenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("shortcut", started.getStringExtra("from"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        AppUtils2.dispatchIntent(null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
