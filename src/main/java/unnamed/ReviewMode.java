/*
 * Returns false while MainProcessChecker.config is still null. Otherwise it compares auditState
 * with 1.
 */
package unnamed;

/** Whether the app runs in review mode: the running config's audit state is 1 (the review channel). */
public class ReviewMode {
    public static boolean isActive() {
        return MainProcessChecker.config != null && MainProcessChecker.config.auditState == 1;
    }
}
