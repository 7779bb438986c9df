package app.text;

import kotlin.text.StringsKt;

/**
 * The short name Java callers use for Kotlin's CharSequence.indexOf(String, startIndex, ignoreCase)
 * with its default-arguments mask (kotlin.text.StringsKt): the index of the first occurrence of
 * other in text, or -1. The mask bits are the arguments left at their defaults (2 = startIndex 0,
 * 4 = ignoreCase false), as the compiler passes them.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
