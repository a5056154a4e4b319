/*
 * Self-rescheduling runnable on the main looper that records elapsedRealtime at each beat.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Keeps the app's work alive: a heartbeat on the main thread every level seconds while started. */
public class KeepAliveManager {
    public static KeepAliveManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public int level = -1;
    public long lastBeat;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            lastBeat = SystemClock.elapsedRealtime();
            // Levels below 1, such as the initial -1, still beat every second; level 5 gives 5000
            // ms.
            handler.postDelayed(this, Math.max(level, 1) * 1000L);
        }
    };

    public void start(int level) {
        this.level = level;
        // Removing the runnable first stops a restart from running two beat chains at once. The
        // first beat then runs immediately on the calling thread.
        handler.removeCallbacks(beat);
        beat.run();
    }

    public void stop() {
        handler.removeCallbacks(beat);
    }
}
