/*
 * Deletes the tmp folder depth-first, children before parents, because File.delete fails on a
 * non-empty folder. A missing folder or a plain file lists null, so the recursion stops there.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Deletes the app's temporary files (the cache folder tmp). */
public class AppCleaner {
    public static void clean(Context context) {
        delete(new File(context.getCacheDir(), "tmp"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
