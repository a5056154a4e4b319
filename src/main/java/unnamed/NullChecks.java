package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks. */
public class NullChecks {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }
}
