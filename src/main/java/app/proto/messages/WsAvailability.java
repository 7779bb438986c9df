package app.proto.messages;

import valuemap.EnumValueMap;

/**
 * Wire numbers come from the constructor arguments, not declaration order; UNRECOGNIZED is for
 * numbers this enum does not list.
 */
public enum WsAvailability
        implements com.google.protobuf.Internal.EnumLite {
    WS_AVAILABLE(0),
    WS_FULL(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>WS_AVAILABLE = 0;</code>
     */
    public static final int WS_AVAILABLE_VALUE = 0;

    /**
     * <code>WS_FULL = 1;</code>
     */
    public static final int WS_FULL_VALUE = 1;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1, which is not a valid wire number, so it throws instead of
        // returning it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static WsAvailability valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static WsAvailability forNumber(int value) {
        // Only 0 and 1 map; -1 and every other number give null, never UNRECOGNIZED.
        switch (value) {
            case 0:
                return WS_AVAILABLE;
            case 1:
                return WS_FULL;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
            new EnumValueMap(8);

    public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
        return EncryptionModeVerifierImpl.INSTANCE;
    }

    private final int value;

    WsAvailability(int value) {
        this.value = value;
    }

}
