package unnamed;

import java.util.Arrays;

/**
 * String joins and formatting that the compiled Kotlin code calls under short names.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** prefix followed by the value's text. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String joinTwo(String first, String second) {
        return first + second;
    }

    /** String.format(format, the first count args); label names the call for error messages. */
    public static String formatArgs(Object[] args, int count, String format, String label) {
        String result = String.format(format, Arrays.copyOf(args, count));
        if (result == null) {
            throw new NullPointerException(label);
        }
        return result;
    }
}
