/*
 * A request that releases what it holds through a single clear() call.
 */
package unnamed;

/** A request that a RequestTracker tracks; clear() drops what it holds. */
public interface TrackedRequest {
    void clear();
}
