/*
 * Tracks requests in a weakly keyed set, whose entries disappear once nothing else references a
 * request, and in a strongly held pending list. removeRequest takes a request out of both and
 * clears it only if either one held it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public final Set<TrackedRequest> requests =
            Collections.newSetFromMap(new WeakHashMap<TrackedRequest, Boolean>());
    public final List<TrackedRequest> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    /**
     * Stops tracking the given request and clears it if it was tracked.
     */
    public boolean removeRequest(@Nullable TrackedRequest request) {
        if (request == null) {
            // A null request counts as removed.
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);

        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;

        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @Override
    public String toString() {
        // The count covers only the weak set, not pendingRequests.
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
