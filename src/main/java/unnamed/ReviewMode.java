package unnamed;

/** Whether the app runs in review mode: the flag kept in PrefsStore under KEY. */
public class ReviewMode {
    public static final String KEY = "review_mode";

    public static boolean isActive() {
        return PrefsStore.getBoolean(KEY, false);
    }
}
