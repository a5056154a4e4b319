/*
 * Keeps one session's start under its key through PrefsStore, stamped in wall-clock milliseconds,
 * while record() stamps logged steps with time since boot, so the two values are not on the same
 * clock.
 */
package unnamed;

import android.os.SystemClock;

/** The session's start, kept under its key, and the log of the session's steps. */
public class SessionClock {
    public final String key;
    public long startedAt;

    public SessionClock(String key) {
        this.key = key;
    }

    /** Starts the session now and keeps its start time. */
    public void start() {
        startedAt = System.currentTimeMillis();
        PrefsStore.putLong(key, startedAt);
    }

    public static void record(String step, String detail) {
        LaunchLog.log(step, detail + " at " + SystemClock.elapsedRealtime());
    }
}
