/*
 * Two-way mapping between the wire numbers 0, 1 and 2 and the constants AUDIO, VIDEO and DATA,
 * plus UNRECOGNIZED held at -1. forNumber does the number-to-constant lookup for valueOf, while
 * getNumber goes back from constant to number.
 */
package app.proto.messages;

public enum TrackKind implements com.google.protobuf.Internal.EnumLite {

    AUDIO(0),

    VIDEO(1),

    DATA(2),
    UNRECOGNIZED(-1),
    ;


    public static final int AUDIO_VALUE = 0;

    public static final int VIDEO_VALUE = 1;

    public static final int DATA_VALUE = 2;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries -1 only as a placeholder, so asking for its number throws
        // IllegalArgumentException instead.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }


    @java.lang.Deprecated
    public static TrackKind valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Any number outside 0 to 2 yields null; forNumber(3) is null, and forNumber(-1) is null
     * rather than UNRECOGNIZED.
     */
    public static TrackKind forNumber(int value) {
        switch (value) {
            case 0: return AUDIO;
            case 1: return VIDEO;
            case 2: return DATA;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap
        internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
              new valuemap.EnumValueMap(27);
    /**
     * Returns the shared TrackTypeVerifier instance used for range checks on this enum.
     */
    public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
        return TrackTypeVerifier.INSTANCE;
    }


    private final int value;

    private TrackKind(int value) {
        this.value = value;
    }


}
