/*
 * A single shared callback that stores each status result in StartupTasks.enabled, overwriting the
 * last one, and then logs it through SessionClock.record.
 */
package unnamed;

/** Keeps whether the backend answered the status request (SubProcessStatusCallback). */
public class SubProcessStatusCallback implements StatusCallback {
    public static final SubProcessStatusCallback INSTANCE = new SubProcessStatusCallback();

    @Override
    public void onResult(boolean isSuccess) {
        StartupTasks.enabled = isSuccess;
        SessionClock.record("SubProcessStatusCallback", String.valueOf(isSuccess));
    }
}
