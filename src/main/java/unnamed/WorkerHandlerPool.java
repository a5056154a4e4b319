/*
 * Keeps a small array of handlers, each on its own HandlerThread. Every handler counts the
 * messages waiting on it or running there, and getPendingCount reports that count.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

/** Background worker threads, each with a handler that counts the tasks waiting on it. */
public class WorkerHandlerPool {
    /**
     * Between 2 and 4 workers: 1 processor gives 2, 3 gives 3, and 8 gives 4. Entries stay null
     * until start() runs.
     */
    public final WorkerHandler[] handlers = new WorkerHandler[Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()))];

    public void start() {
        for (int i = 0; i < handlers.length; i++) {
            HandlerThread thread = new HandlerThread("worker-" + i);
            thread.start();
            // getLooper waits until the thread's looper exists, so each handler is bound to a
            // running loop.
            handlers[i] = new WorkerHandler(thread.getLooper());
        }
    }

    public static class WorkerHandler extends Handler {
        private final AtomicInteger pending = new AtomicInteger();

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.post and the sendMessage variants reach this method. The count rises before
            // enqueueing, so a message dispatched at once cannot push it below zero, and a refused
            // enqueue undoes the rise.
            pending.incrementAndGet();
            boolean queued = super.sendMessageAtTime(msg, uptimeMillis);
            if (!queued) {
                pending.decrementAndGet();
            }
            return queued;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } finally {
                // finally keeps the count right even when the message's code throws.
                pending.decrementAndGet();
            }
        }

        /** Tasks queued on the handler or running there. */
        public static int getPendingCount(WorkerHandler handler) {
            return handler.pending.get();
        }
    }
}
