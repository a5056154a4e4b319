/*
 * Passes foreground and background transitions on to AppStartup. getInstance creates the handler
 * lazily under synchronization, so every caller shares one instance. observerRegistered is a
 * public flag kept alongside it.
 */
package unnamed;

/** The app's lifecycle handler, told by the process observer when the app comes and goes. */
public class ProcessLifecycleHandler extends LifecycleHandler {
    public static boolean observerRegistered;
    private static ProcessLifecycleHandler instance;

    public static synchronized ProcessLifecycleHandler getInstance() {
        if (instance == null) instance = new ProcessLifecycleHandler();
        return instance;
    }

    public void onForeground() {
        // After a pause, the application is restarted and the flag is cleared, and only then does
        // onLaunch run.
        if (AppStartup.paused) {
            restart(AppStartup.application);
            AppStartup.paused = false;
        }
        AppStartup.onLaunch();
    }

    public void onBackground() {
        AppStartup.onBackground();
    }
}
