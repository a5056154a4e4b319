/*
 * Holds one process-wide Config behind a singleton, with volatile fields so a write from one
 * thread is seen by others. Config also parks an intent: recordIntent keeps a copy, and a later
 * dispatchIntent starts either the given intent or that record from the Application.
 */
package unnamed;

import android.content.Intent;

import com.lorvaria.base.CommonApp;

/** The app's run-time settings (one Config). */
public class AppConfigHolder {
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();
    private final Config config = new Config();

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** Whether the home cards get their flow background. */
        public volatile boolean flowBackgroundEnabled = true;
        /** The screen every app shortcut opens instead of its own, when set. */
        public volatile Class<?> customShortcutTarget;
        /** The last intent recorded, to be dispatched later. */
        public volatile Intent recordedIntent;

        public boolean isFlowBackgroundEnabled() { return flowBackgroundEnabled; }
        public boolean useCustomShortcutTarget() { return customShortcutTarget != null; }
        public Class<?> getCustomShortcutTarget() { return customShortcutTarget; }

        /** Keeps a copy of the intent. */
        public void recordIntent(Intent intent) {
            recordedIntent = intent == null ? null : new Intent(intent);
        }

        /** Starts the intent (the recorded one when null) from the app in a new task; the record is then cleared. */
        public void dispatchIntent(Intent intent) {
            Intent target = intent != null ? intent : recordedIntent;
            // The record is cleared even when a given intent is started, so a later call without
            // an intent finds nothing.
            recordedIntent = null;
            if (target != null) {
                // NEW_TASK is needed because an Application context has no task to start an
                // activity in; the copy leaves the caller's intent without the flag.
                CommonApp.Holder.get().getApp().startActivity(new Intent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
