/*
 * Static read points for start-up state. getToken comes from MainProcessChecker, enabled is
 * written by SubProcessStatusCallback, and isReady turns true once PostInitTask calls
 * InitState.finish().
 */
package unnamed;

/** What the start-up reads: the device token, the backend's status and the launch flag. */
public class StartupTasks {
    /** Set once the app has run for a while (DelayedStartTask): the next start launches at once. */
    public static final String KEY_LAUNCH = "launch_on_start";
    /** Whether the backend answered the last status request. */
    public static volatile boolean enabled;

    public static String getToken() {
        return MainProcessChecker.identifier();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isReady() {
        return InitState.isFinished();
    }
}
