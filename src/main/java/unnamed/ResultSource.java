/*
 * The methods that end a task; the implementation accepts only one of them.
 */
package unnamed;

/** The completing side of a task (PendingTaskImpl). */
public interface ResultSource<TResult> {
    void setResult(TResult result);

    void setException(Exception exception);

    boolean cancel();
}
