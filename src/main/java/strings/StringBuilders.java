package strings;

/** String building helpers for log lines. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends every part to [builder] in order and returns the whole text. */
    public static String appendPairs(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
