/*
 * Two-way mapping between the wire numbers 0 and 1 and the constants EGRESS_SOURCE_TYPE_WEB and
 * EGRESS_SOURCE_TYPE_SDK, plus UNRECOGNIZED held at -1. forNumber does the number-to-constant
 * lookup for valueOf and EgressSourceTypeVerifier, while getNumber goes back from constant to
 * number.
 */
package app.proto.messages;

public enum EgressSourceType implements com.google.protobuf.Internal.EnumLite {

    EGRESS_SOURCE_TYPE_WEB(0),

    EGRESS_SOURCE_TYPE_SDK(1),
    UNRECOGNIZED(-1),
    ;


    public static final int EGRESS_SOURCE_TYPE_WEB_VALUE = 0;

    public static final int EGRESS_SOURCE_TYPE_SDK_VALUE = 1;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries -1 only as a placeholder, so asking for its number fails with
        // IllegalArgumentException instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }


    @java.lang.Deprecated
    public static EgressSourceType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Any number other than 0 or 1 yields null; forNumber(2) is null, and forNumber(-1) is null
     * too, not UNRECOGNIZED.
     */
    public static EgressSourceType forNumber(int value) {
        switch (value) {
            case 0: return EGRESS_SOURCE_TYPE_WEB;
            case 1: return EGRESS_SOURCE_TYPE_SDK;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap
        internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
              new valuemap.EnumValueMap(10);
    /**
     * Returns the shared verifier, whose isInRange accepts exactly the numbers forNumber maps, 0
     * and 1.
     */
    public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
        return EgressSourceTypeVerifier.INSTANCE;
    }


    private final int value;

    private EgressSourceType(int value) {
        this.value = value;
    }


}
