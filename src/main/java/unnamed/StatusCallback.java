/*
 * One-method callback that reports whether a status request got an answer;
 * SubProcessStatusCallback implements it.
 */
package unnamed;

/** The answer of a status request: whether the backend answered. */
public interface StatusCallback {
    void onResult(boolean isSuccess);
}
