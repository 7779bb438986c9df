package app.proto.messages;

public abstract class MapEntryDefaults {
    public static final com.google.protobuf.e3 STRING_DEFAULT_ENTRY;

    static {
        com.google.protobuf.d6_2 stringType = com.google.protobuf.d6_2.STRING;
        // Key and value share one d6_2.STRING type, each defaulting to an empty string.
        STRING_DEFAULT_ENTRY = new com.google.protobuf.e3(stringType, "", stringType, "");
    }
}
