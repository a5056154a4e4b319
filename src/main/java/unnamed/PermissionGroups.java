/*
 * Lists the read and write external-storage permissions as one array, for a request that asks for
 * both at once.
 */
package unnamed;

/** Permissions that are asked for together. */
public class PermissionGroups {
    public static class Storage {
        public static final String[] PERMISSIONS = {
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
