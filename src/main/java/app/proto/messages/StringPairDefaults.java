package app.proto.messages;

// Default entry for map fields with string keys and string values.
public abstract class StringPairDefaults {
  /**
   * One instance, built at class load and shared by every reader.
   */
  public static final
    com.google.protobuf.e3
      DEFAULT_PAIR = new com.google.protobuf.e3(
          com.google.protobuf.d6_2.STRING,
          "",
          com.google.protobuf.d6_2.STRING,
          "");
}
