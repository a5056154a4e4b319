/*
 * Same as LaunchCallback except for the name it records: it writes the result into the shared
 * StartupTasks.enabled flag and logs it to SessionClock.
 */
package unnamed;

/** Keeps whether the backend answered the status request (MainProcessStatusCallback). */
public class MainProcessStatusCallback implements StatusCallback {
    public static final MainProcessStatusCallback INSTANCE = new MainProcessStatusCallback();

    @Override
    public void onResult(boolean isSuccess) {
        StartupTasks.enabled = isSuccess;
        SessionClock.record("MainProcessStatusCallback", String.valueOf(isSuccess));
    }
}
