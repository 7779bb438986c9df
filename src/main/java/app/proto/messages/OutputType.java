package app.proto.messages;

/**
 * FILE has ordinal 0 but number 4, and OUTPUT_NOT_SET is last yet numbered 0; use getNumber() for
 * wire values.
 */
public enum OutputType {
    FILE(4),
    STREAM(5),
    SEGMENTS(6),
    OUTPUT_NOT_SET(0),
    ;

    public int getNumber() {
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static OutputType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static OutputType forNumber(int value) {
        // Numbers 1 to 3 and anything above 6 yield null.
        switch (value) {
            case 4:
                return FILE;
            case 5:
                return STREAM;
            case 6:
                return SEGMENTS;
            case 0:
                return OUTPUT_NOT_SET;
            default:
                return null;
        }
    }

    private final int value;

    private OutputType(int value) {
        this.value = value;
    }

}
