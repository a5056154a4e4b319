/*
 * Singleton that stores the status result in the shared StartupTasks.enabled flag and records it
 * in SessionClock under its own name.
 */
package unnamed;

/** Keeps whether the backend answered the status request (LaunchCallback). */
public class LaunchCallback implements StatusCallback {
    public static final LaunchCallback INSTANCE = new LaunchCallback();

    @Override
    public void onResult(boolean isSuccess) {
        StartupTasks.enabled = isSuccess;
        SessionClock.record("LaunchCallback", String.valueOf(isSuccess));
    }
}
