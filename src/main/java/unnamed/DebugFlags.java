/*
 * Plain static switches, false until set; isEnabled reads only enabled, never enabledFlag.
 */
package unnamed;

/** The app's debug switches; off in a release. */
public class DebugFlags {
    public static boolean enabled;
    public static boolean enabledFlag;

    public static boolean isEnabled() {
        return enabled;
    }
}
