package unnamed;

/** A task as continuations see it: the PendingTask that PendingTaskImpl carries out. */
public interface PendingResult<TResult> extends PendingTask<TResult> {
}
