/*
 * A random UUID with its dashes removed: 32 lowercase hex characters.
 */
package unnamed;

import java.util.UUID;

/** Ids of bid requests and their impressions. */
public class IdGenerator {
    public static String newRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
