package ol;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime checks under the short names the shrunk Java of the app calls them by
 * (shared-names.md: h0_2 = kotlin.jvm.internal.Intrinsics): each member only forwards to the real
 * one, so callers keep their lines.
 */
public final class h0_2 {
    private h0_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void Y(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** CollectionsKt.arrayListOf(elements). */
    @SafeVarargs
    public static <T> ArrayList<T> K(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
