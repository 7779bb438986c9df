package app.proto.messages;

// Default entry for map fields with string keys and string values.
public abstract class ParticipantStringDefaults {
  /**
   * Built once at class load; every user shares this instance.
   */
  public static final
    com.google.protobuf.e3
      DEFAULT_PAIR = new com.google.protobuf.e3(
          com.google.protobuf.d6_2.STRING,
          "",
          com.google.protobuf.d6_2.STRING,
          "");
}
