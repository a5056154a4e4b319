package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.TestCommonApp;
import com.telravik.tool.network.response.IResponse;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

/** The start-up module as the Application runs it (B1-B6), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCommonApp.class)
public class StartupModuleTest {
    /**
     * Static, so every test and the Application talk to the same backend instance.
     */
    static final BackendStub BACKEND = TestCommonApp.BACKEND;
    CommonApp app;

    /** What reached an IResponse. */
    static class Answer implements IResponse {
        JSONObject json;
        String error;

        @Override public void onSuccess(JSONObject response) { json = response; }
        @Override public void onFailure(String message) { error = message; }
        boolean came() { return json != null || error != null; }
    }

    @Before
    public void startAnew() throws Exception {
        app = (CommonApp) RuntimeEnvironment.getApplication();
        BACKEND.start();
        start();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    /** A new start of the app: the process-wide state as on a cold start, then the Application's onCreate. */
    void start() {
        // These statics survive between onCreate calls in one process. They are cleared so that
        // the next onCreate finds them as in a fresh process.
        MainProcessChecker.started = false;
        MainProcessChecker.flag = false;
        AppStartup.initialized = false;
        AppStartup.paused = false;
        app.onCreate();
        settle();
    }

    /** Lets the requests under way come back. */
    void settle() {
        // The condition is never true, so this always spends all 25 steps: about 500 ms of
        // sleeping, with the main looper drained after each step.
        await(() -> false, 25);
    }

    /**
     * Each step sleeps 20 ms and then drains the main looper, stopping early once done holds. 250
     * steps allow roughly five seconds.
     */
    static void await(BooleanSupplier done, int steps) {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep is turned into a test failure rather than ignored.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Answer awaitAnswer(Answer answer) {
        await(answer::came, 250);
        // After the wait runs out, a missing callback fails the test here instead of showing up
        // later as a null value.
        assertTrue("no answer", answer.came());
        return answer;
    }

    long firstLaunch() {
        // The first-launch time is read from the prefs file "" under the key "", with 0 meaning
        // not yet stored.
        return app.getSharedPreferences("", 0).getLong("", 0L);
    }

    @Test
    public void startUpRunsWholeKeepsTheFirstLaunchTimeAndBindsAPendingChannel() {
        assertTrue(MainProcessChecker.started && InitState.isFinished() && AppStartup.initialized);
        assertNotNull(ImageLoaderCore.getInstance().getConfig());
        assertTrue(new File(StoragePaths.Holder.INSTANCE.getImageCacheDir()).isDirectory());
        assertEquals(100, KeepAliveManager.instance.level);
        long first = firstLaunch();
        assertTrue(first > 0);

        File temp = new File(app.getCacheDir(), "tmp/old");
        assertTrue(temp.getParentFile().mkdirs() || temp.getParentFile().isDirectory());
        assertTrue(new File(temp.getPath()).mkdir());
        // Three seconds of looper time lets delayed work come due. The nested directory created
        // above is expected to be gone afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // delayInit cleans up
        assertFalse(temp.exists());

        // A channel left pending before the restart is expected to be bound during it, copied into
        // the config and then cleared.
        MainProcessChecker.pendingChannel = "vivo";
        start();
        // A second start must not overwrite the stored first-launch time.
        assertEquals(first, firstLaunch());
        await(() -> ChannelBinder.getInstance(app).getBound(), 250);
        assertTrue(ChannelBinder.getInstance(app).getBound());
        assertEquals("vivo", MainProcessChecker.config.channel);
        assertNull(MainProcessChecker.pendingChannel);
    }

    @Test
    public void cachedAdConfigIsAppliedWhileYoungAndFetchedWhenOld() throws Exception {
        JSONObject young = new JSONObject().put("cached", "young");
        // The two saved ages, 29 and 31 minutes, sit on either side of 30 minutes. The younger
        // config is expected to be applied as it is, and the older one to be replaced by a fetch.
        AdConfigCache.INSTANCE.save(young, System.currentTimeMillis() - 29 * 60000L);
        start();
        assertEquals(young.toString(), String.valueOf(AdConfigManager.getInstance().getConfig()));

        JSONObject old = new JSONObject().put("cached", "old");
        AdConfigCache.INSTANCE.save(old, System.currentTimeMillis() - 31 * 60000L);
        BACKEND.hold("/", "{\"fetched\":1}");
        start();
        // The check uses identity: it waits until the manager holds some object other than the old
        // config.
        await(() -> AdConfigManager.getInstance().getConfig() != old, 250);
        JSONObject fetched = AdConfigManager.getInstance().getConfig();
        assertNotEquals(old, fetched);
        assertEquals(fetched, AdConfigCache.INSTANCE.lastConfig().getData());
    }

    @Test
    public void auditStateFollowsTheReviewChannelAndConfigTakesTheBuilder() {
        AppModuleImpl module = app.getModule();
        Bundle meta = new Bundle();
        // A fresh metaData bundle is put in place so that the CHANNEL value can be changed between
        // the two checks.
        app.getApplicationInfo().metaData = meta;
        // An empty channel is expected to give audit state 1; "huawei" below gives 0.
        meta.putString("CHANNEL", "");
        assertEquals(1, module.getAuditState());
        meta.putString("CHANNEL", "huawei");
        assertEquals(0, module.getAuditState());

        SdkConfig config = module.buildConfig(app);
        assertEquals(0, config.auditState);
        assertEquals("huawei", config.channel);
        assertEquals(1, config.mode());
        assertEquals(100, config.keepAliveLevel());
        assertTrue(config.showLog && config.useSplash && config.preload && !config.strictMode);
        assertEquals(MainEntry.class, config.entryClass);
        assertEquals("Lorvaria", config.appName);
        assertTrue(config.headers.isEmpty());
    }

    @Test
    public void serverCallsReachTheBackendAndAnswerTheResponse() throws Exception {
        AppModuleImpl module = app.getModule();
        Answer reported = new Answer();
        module.reportEvent(app, true, "scan", false, reported);
        // The body of the success answer is copied and then compared with what the backend
        // received for "/".
        JSONObject posted = new JSONObject(awaitAnswer(reported).json.toString());
        assertEquals(posted.toString(), BACKEND.posted("/"));
        // The "" field of the posted JSON is Base64 text. Decoded as UTF-8 it should read {"":1}.
        assertEquals("{\"\":1}", new String(Base64.decode(posted.getString(""), 0), "UTF-8"));

        // One held reply serves all three calls below, and each must see its "status" field.
        BACKEND.hold("/", "{\"status\":\"ok\"}");
        Answer config = new Answer();
        module.fetchConfig(config);
        Answer status = new Answer();
        module.fetchStatus(status);
        Answer review = new Answer();
        module.requestReviewStatus(app, review);
        for (Answer answer : new Answer[]{config, status, review}) {
            assertEquals("ok", awaitAnswer(answer).json.getString("status"));
        }

        // With the backend down, the call is expected to end in onFailure with a ConnectException
        // in the message, and no JSON.
        BACKEND.stop();
        Answer failed = new Answer();
        module.fetchStatus(failed);
        assertNull(awaitAnswer(failed).json);
        assertTrue(failed.error.contains("ConnectException"));
    }

    @Test
    public void dailyReportGoesOutAtMostOncePerHalfDay() {
        AppModuleImpl module = app.getModule();
        long hour = 3600000L;
        // A last send 13 hours ago is old enough, and the stored time is expected to move to now.
        // At 11 hours the stored time must stay unchanged.
        long lastOut = System.currentTimeMillis() - 13 * hour;
        PrefsStore.store.encode("", lastOut);
        module.scheduleDailyReport();
        assertTrue(PrefsStore.getLong("", 0L) >= lastOut + 13 * hour);
        lastOut = System.currentTimeMillis() - 11 * hour;
        PrefsStore.store.encode("", lastOut);
        module.scheduleDailyReport();
        assertEquals(lastOut, PrefsStore.getLong("", 0L));
    }

    @Test
    public void pushUpdateReachesTheSubscribedCallback() {
        // The push update posted on the bus is expected to reach a subscribed callback, which
        // sends the token to the backend as {"":token}.
        MessageBus.INSTANCE.getBus().post(PushTopics.updateTopic, "push-token-2");
        await(() -> "{\"\":\"push-token-2\"}".equals(BACKEND.posted("/")), 250);
        assertEquals("{\"\":\"push-token-2\"}", BACKEND.posted("/"));
    }

    @Test
    public void launchAsksStatusAndBackgroundStopsOnce() throws Exception {
        assertTrue(PrefsStore.getLong("", 0L) > 0); // the session time
        BACKEND.hold("/", "{}");
        // Cleared first, so that only the status reply requested by onLaunch can switch it back
        // on.
        StartupTasks.enabled = false;
        AppStartup.onLaunch();
        await(StartupTasks::isEnabled, 250);
        assertTrue(StartupTasks.isEnabled());
        LifecycleHandler handler = AppStartup.lifecycleHandler;
        assertTrue(handler.active);

        File temp = new File(app.getCacheDir(), "tmp");
        assertTrue(temp.mkdirs());
        // Saved so that the first onBackground has a cached config to drop.
        AdConfigCache.INSTANCE.save(new JSONObject(), System.currentTimeMillis());
        AppStartup.onBackground();
        assertTrue(AppStartup.paused && handler.paused && handler.stopped);
        assertFalse(handler.active || handler.foreground);
        assertFalse(temp.exists());
        assertNull(AdConfigCache.INSTANCE.lastConfig());

        // The directory is recreated and the second onBackground must leave it alone, since the
        // clean-up happens only once.
        assertTrue(temp.mkdirs());
        AppStartup.onBackground();
        assertTrue(temp.exists());
    }

    @Test
    public void releaseResourcesReleasesWhenTheAppGivesMemoryBack() throws Exception {
        AdConfigCache.INSTANCE.save(new JSONObject(), System.currentTimeMillis());
        // TRIM_MEMORY_COMPLETE is expected to release the cached ad config.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertNull(AdConfigCache.INSTANCE.lastConfig());
    }
}
