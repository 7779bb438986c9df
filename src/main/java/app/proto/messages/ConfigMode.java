package app.proto.messages;

/**
 * PRESET has ordinal 0 but number 7, so ordinal() cannot stand in for getNumber().
 */
public enum ConfigMode {
    PRESET(7),
    ADVANCED(8),
    OPTIONS_NOT_SET(0),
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
    public static ConfigMode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ConfigMode forNumber(int value) {
        // Any number other than 7, 8 or 0 yields null.
        switch (value) {
            case 7:
                return PRESET;
            case 8:
                return ADVANCED;
            case 0:
                return OPTIONS_NOT_SET;
            default:
                return null;
        }
    }

    private final int value;

    private ConfigMode(int value) {
        this.value = value;
    }

}
