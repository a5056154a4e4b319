package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorvaria.base.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: boots the manifest's Application and the launcher MainEntry, and prints what started. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {
    @Test
    public void startsTheApplicationAndMainEntry() {
        Application app = CommonApp.Holder.get().getApp();
        MainEntry entry = Robolectric.setupActivity(MainEntry.class);
        System.out.println("started application " + app.getClass().getName() + ", launcher " + entry.getClass().getName());
        assertTrue(app instanceof CommonApp);
        assertTrue(entry.getWindow().getDecorView().isShown());
    }
}
