/*
 * Main-looper Handler whose methods set four public flags. Only pause, release and stop act beyond
 * the flags.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The process's lifecycle state, and the work it pauses, releases and stops. */
public class LifecycleHandler extends Handler {
    public boolean foreground, active, paused, stopped;

    public LifecycleHandler() {
        super(Looper.getMainLooper());
    }

    public void setProcessState(Context context, boolean inForeground) {
        foreground = inForeground;
    }

    public void setActive(Context context, boolean isActive) {
        active = isActive;
    }

    /** Drops the work waiting on the main thread. */
    public void pause() {
        paused = true;
        // A null token removes every pending callback and message on this handler, not just one
        // kind.
        removeCallbacksAndMessages(null);
    }

    public void release(Context context) {
        ResourceReleaser.release();
    }

    public void stop(Context context) {
        stopped = true;
        // Stops the heartbeat only if a KeepAliveManager instance has been published.
        if (KeepAliveManager.instance != null) KeepAliveManager.instance.stop();
    }

    /**
     * Clears only foreground and active; paused and stopped stay set until restart.
     */
    public void reset() {
        foreground = false;
        active = false;
    }

    public void restart(Context context) {
        paused = false;
        stopped = false;
        // Clearing both flags and marking the process active undoes pause and stop. Removed
        // callbacks are not reposted, though, and the heartbeat is not restarted.
        setActive(context, true);
    }
}
