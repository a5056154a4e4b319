/*
 * A one-shot gate. Its latch starts at 1, and the first of success, failure or cancellation opens
 * it for any thread waiting on latch.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Opens its latch when the task it listens to succeeds, fails or is cancelled (AppUtils2.awaitTask). */
public class TaskAwaitListener implements SuccessListener<Object>, FailureListener, CancelListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    /** The argument is the unused marker the caller passes (null). */
    public TaskAwaitListener(Object unused) {
    }

    /**
     * Later calls change nothing, since countDown on a latch already at zero has no effect.
     */
    @Override public void onSuccess(Object result) { latch.countDown(); }
    @Override public void onException(Exception exception) { latch.countDown(); }
    @Override public void onCancelled() { latch.countDown(); }
}
