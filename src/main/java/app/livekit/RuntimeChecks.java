package app.livekit;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks the shrunk adapters call (Kotlin's Intrinsics under a short name).
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
