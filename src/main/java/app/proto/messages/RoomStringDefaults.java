package app.proto.messages;

// Default entry for map fields with string keys and string values.
public abstract class RoomStringDefaults {
  /**
   * A single static instance, created at class load and shared.
   */
  public static final
    com.google.protobuf.e3
      DEFAULT_PAIR = new com.google.protobuf.e3(
          com.google.protobuf.d6_2.STRING,
          "",
          com.google.protobuf.d6_2.STRING,
          "");
}
