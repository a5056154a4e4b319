/*
 * Reads and writes typed values in one private preferences file, opened on the application
 * obtained from CommonApp. Every call looks the file up again through Store.prefs. Writes use
 * apply, so the new value is visible in memory at once and reaches disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/** The app's key-value store, kept in one SharedPreferences file. */
public class PrefsStore {
    public static final Store store = new Store();

    /** The store's writing side, in the form its callers use (encode). */
    public static class Store {
        SharedPreferences prefs() {
            return CommonApp.Holder.get().getApp().getSharedPreferences("prefs_store", Context.MODE_PRIVATE);
        }

        public void encode(String key, long value) {
            prefs().edit().putLong(key, value).apply();
        }
    }

    /**
     * Returns defaultValue when the key is absent. If the key was stored under another type, the
     * platform throws ClassCastException.
     */
    public static long getLong(String key, long defaultValue) {
        return store.prefs().getLong(key, defaultValue);
    }

    /**
     * Unlike the other setters, long writes go through store.encode. Code that changes how the
     * Store writes therefore affects them too.
     */
    public static void putLong(String key, long value) {
        store.encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store.prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return store.prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store.prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return store.prefs().getString(key, defaultValue);
    }
}
