package app.proto.messages;

// Default entry for map fields with string keys and string values.
public abstract class StringPairDefaults {
  /**
   * One instance, built at class load and shared by every reader.
   */
  public static final
    com.google.protobuf.MapEntryLite
      DEFAULT_PAIR = com.google.protobuf.MapEntryLite.newDefaultInstance(
          com.google.protobuf.WireFormat.FieldType.STRING,
          "",
          com.google.protobuf.WireFormat.FieldType.STRING,
          "");
}
