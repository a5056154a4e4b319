/*
 * ListenableFuture implementations that start complete, so callers of the future interface get the
 * value without waiting.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Futures that are done from the start. */
public class ImmediateResults {
    public static class Success<V> implements ListenableFuture<V> {
        /**
         * A shared instance for a null result, typed as Object.
         */
        public static final Success<Object> NULL = new Success<>(null);
        private final V value;

        public Success(V value) {
            this.value = value;
        }

        /**
         * Since the future is already done, the listener goes to the executor straight away.
         */
        @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
        /**
         * Cancel always fails, and get never blocks or throws; the timeout is ignored.
         */
        @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
        @Override public boolean isCancelled() { return false; }
        @Override public boolean isDone() { return true; }
        @Override public V get() { return value; }
        @Override public V get(long timeout, TimeUnit unit) { return value; }
        @Override public String toString() { return super.toString() + "[status=SUCCESS, result=[" + value + "]]"; }
    }
}
