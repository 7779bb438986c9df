package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** Parameter null checks in the form the account callbacks call them (Intrinsics.checkNotNullParameter). */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
