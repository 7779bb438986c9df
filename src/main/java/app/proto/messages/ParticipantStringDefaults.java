package app.proto.messages;

// Default entry for map fields with string keys and string values.
public abstract class ParticipantStringDefaults {
  /**
   * Built once at class load; every user shares this instance.
   */
  public static final
    com.google.protobuf.MapEntryLite
      DEFAULT_PAIR = com.google.protobuf.MapEntryLite.newDefaultInstance(
          com.google.protobuf.WireFormat.FieldType.STRING,
          "",
          com.google.protobuf.WireFormat.FieldType.STRING,
          "");
}
