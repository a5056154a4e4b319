/*
 * Runs a one-time app startup, a later launch step and a teardown, all through static state shared
 * by three entry points. init runs once. In the main process it stores the current time under the
 * session key, requests SDK status, marks the process active, schedules a delayed task and may
 * call onLaunch. In other processes it only requests status. onLaunch either checks status
 * asynchronously, falling back to onBackground and a restart on failure, or activates directly.
 * onBackground tears down in a fixed order and sets paused.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

/**
 * Application lifecycle manager.
 */

public class AppStartup {

    /**
     * Must be assigned before init, which dereferences it without a null check. onBackground does
     * check it for null.
     */
    public static Application application;

    public static String sessionId = StringDecoder.decode("");
    public static long sessionTimeoutMs = 900000L; // 15 min

    /**
     * Assigned outside this class. init and onLaunch use it without a null check.
     */
    public static LifecycleHandler lifecycleHandler;

    public static boolean initialized;
    public static boolean initStarted;
    /**
     * Set by onBackground and cleared only by the first init. While true, onLaunch and
     * onBackground both return at once.
     */
    public static boolean paused;


    public static void init() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Only the decode calls above run again on later calls.
        if (initialized) {
            return;
        }

        // Both flags are set before any work below, so if that work throws, init is still treated
        // as done.
        initialized = true;
        initStarted = true;

        // The current process is the main process when its name equals the package name.
        if (ProcessNameUtil.getProcessName(application).equals(application.getPackageName())) {
            String currentSessionId = sessionId;

            PrefsStore.store.encode(currentSessionId, System.currentTimeMillis());

            // MainProcessChecker is initialized here only when no token exists yet.
            if (TextUtils.isEmpty(StartupTasks.getToken())) {
                MainProcessChecker.initialize(application, true);
            }

            SdkInitializer.Service.requestStatus(MainProcessStatusCallback.INSTANCE);

            lifecycleHandler.setProcessState(application, true);

            // The delayed task runs 13000 ms (13 s) after init.
            TaskScheduler.postDelayed(DelayedStartTask.INSTANCE, 13000L);

            // Cleared before the launch check so that onLaunch is not skipped.
            paused = false;
            if (PrefsStore.getBoolean(StartupTasks.KEY_LAUNCH, false)) {
                onLaunch();
            }
        } else {
            if (!TextUtils.isEmpty(StartupTasks.getToken()) && StartupTasks.isEnabled()) {
                SdkInitializer.Service.requestStatus(SubProcessStatusCallback.INSTANCE);
            }
        }
    }

    public static void onLaunch() {
        // Returns at once after onBackground has run.
        if (paused) {
            return;
        }

        if (!TextUtils.isEmpty(StartupTasks.getToken()) && StartupTasks.isEnabled()) {
            SessionClock.record(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // The result arrives through the callback. On failure it resets the handler, tears
            // down, and posts a restart when StartupTasks is not ready.
            SdkInitializer.Service.requestStatus(new StatusCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        SessionClock.record(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    } else {
                        SessionClock.record(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        lifecycleHandler.reset();
                        onBackground();
                        if (!StartupTasks.isReady()) {
                            TaskScheduler.post(new Runnable() {
                                @Override
                                public void run() {
                                    SessionClock.record(StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    lifecycleHandler.restart(application);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            SessionClock.record(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            if (DebugFlags.enabled) {
                String userName = UserInfo.getName(application);
                MainProcessChecker.setUserName(userName);
            }
            lifecycleHandler.setActive(application, true);
            MainProcessChecker.launch(LaunchCallback.INSTANCE);
        }
    }

    public static void onBackground() {
        // This is a no-op before application or lifecycleHandler are assigned, and it runs only
        // once while paused stays set.
        if (lifecycleHandler != null
                && application != null
                && !paused) {
            lifecycleHandler.setProcessState(application, false);
            lifecycleHandler.pause();

            AppCleaner.clean(application);
            lifecycleHandler.release(application);

            lifecycleHandler.setActive(application, false);
            lifecycleHandler.stop(application);

            // Set only after every teardown step finishes, so an exception part way leaves paused
            // false.
            paused = true;
        }
    }
}
