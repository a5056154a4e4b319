/*
 * Pairs a PermissionBuilder with a PermissionRequester; both references are set once in the
 * constructor and never change.
 */
package unnamed;

/** Sends the user to settings for a permanently denied permission of a request step. */
public class SettingsHelper {
    public final PermissionBuilder host;
    public final PermissionRequester requester;

    public SettingsHelper(PermissionBuilder host, PermissionRequester requester) {
        this.host = host;
        this.requester = requester;
    }
}
