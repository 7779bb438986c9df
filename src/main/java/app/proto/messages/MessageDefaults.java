package app.proto.messages;

public abstract class MessageDefaults {
    /**
     * Shared default entry whose key and value are both typed as STRING.
     */
    public static final com.google.protobuf.e3
            DEFAULT_VALUE =
            new com.google.protobuf.e3(
                    com.google.protobuf.d6_2.STRING, "",
                    com.google.protobuf.d6_2.STRING, "");
}
