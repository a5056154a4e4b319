/*
 * Pairs one permission request with its requester. Both are fixed at construction and exposed as
 * public fields.
 */
package unnamed;

/** Explains a denied permission for a request step. */
public class RationaleHelper {
    public final PermissionBuilder host;
    public final PermissionRequester requester;

    public RationaleHelper(PermissionBuilder host, PermissionRequester requester) {
        this.host = host;
        this.requester = requester;
    }
}
