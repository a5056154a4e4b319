/*
 * Boots the app as it starts on launch: TestCommonApp is the Application and MainEntry is created
 * as the launcher. The test then pumps the main looper until the backend stub records a post to
 * "/" or about a second has passed. It prints the state of the start-up pieces and asserts the
 * application type, that start-up and AppStartup ran, and that the launcher window is shown. The
 * shared stub is stopped once after the class.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.TestCommonApp;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import stub.backend.BackendStub;

/**
 * The start: the backend stand-in (TestCommonApp starts it before the app), then the manifest's Application (which runs the start-up module and
 * AppStartup) and the launcher MainEntry; prints what started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCommonApp.class)
public class LaunchRun {
    static final BackendStub BACKEND = TestCommonApp.BACKEND;

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    @Test
    public void startsTheApplicationAndMainEntry() throws InterruptedException {
        Application app = CommonApp.Holder.get().getApp();
        MainEntry entry = Robolectric.setupActivity(MainEntry.class);
        // Up to 50 rounds of 20 ms sleeps, about one second, give background start-up work time to
        // post, while idle runs what it queued on the main looper.
        for (int i = 0; i < 50 && BACKEND.posted("/") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Then advances the main looper's clock by 5 seconds so that delayed start-up tasks have
        // run before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        System.out.println("started application " + app.getClass().getName() + ", launcher " + entry.getClass().getName());
        System.out.println("started module: main process " + MainProcessChecker.isReady() + ", start-up done "
                + MainProcessChecker.started + ", image loader " + (ImageLoaderCore.getInstance().getConfig() != null)
                + ", keep-alive level " + KeepAliveManager.instance.level + ", AppStartup " + AppStartup.initialized
                + ", last post to the backend " + BACKEND.posted("/"));
        assertTrue(app instanceof CommonApp);
        assertTrue(MainProcessChecker.started && AppStartup.initialized);
        assertTrue(entry.getWindow().getDecorView().isShown());
    }
}
