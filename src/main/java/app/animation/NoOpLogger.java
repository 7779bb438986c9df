/*
 * Accepts logging calls but writes nothing. The constructors keep no state, and printMessage and
 * print_error only take their arguments. The warning and debug methods route through
 * formatMessage, which returns text only for levels 3 and above.
 */
package app.animation;

import android.animation.ValueAnimator;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpLogger {
    // Messages are only built for levels of 3 and above
    public static String formatMessage(int level, Object... args) {
        // joinToString uses a space separator, no prefix or suffix, and limit -1, so the "..."
        // truncation never applies; level 3 with ("a", 1) gives "a 1", and any lower level gives
        // "".
        return 3 <= level ? ArraysKt.joinToString(args, " ", "", "", -1, "...", null) : "";
    }

    public void printMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public NoOpLogger(String tag) {
    }

    public NoOpLogger(int[] values, ValueAnimator animator) {
    }

    public void print_warning(Object... args) {
        // Level 1 is below the threshold of 3, so formatMessage returns the empty string without
        // joining.
        formatMessage(1, Arrays.copyOf(args, args.length));
    }

    public void print_debug(Object... args) {
        // Level 0 is also below 3, so this also yields the empty string.
        formatMessage(0, Arrays.copyOf(args, args.length));
    }

    public void print_error(String message) {
    }
}
