/*
 * Stateless singleton runnable whose only effect is to write true under StartupTasks.KEY_LAUNCH in
 * PrefsStore.
 */
package unnamed;

/** Runs 13 s after the start: from now on a start launches at once. */
public class DelayedStartTask implements Runnable {
    public static final DelayedStartTask INSTANCE = new DelayedStartTask();

    @Override
    public void run() {
        PrefsStore.putBoolean(StartupTasks.KEY_LAUNCH, true);
    }
}
