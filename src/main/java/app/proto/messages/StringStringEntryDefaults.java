/*
 * Holder for one static string-to-string MapEntryLite, read statically since the abstract class is
 * not instantiated directly; StringMapEntryDefaults declares an identical constant under the same
 * name.
 */
package app.proto.messages;

public abstract class StringStringEntryDefaults {
  // Default entry for string -> string map fields.
  public static final com.google.protobuf.MapEntryLite STRING_STRING_DEFAULT_ENTRY =
          com.google.protobuf.MapEntryLite.newDefaultInstance(
              com.google.protobuf.WireFormat.FieldType.STRING,
              "",
              com.google.protobuf.WireFormat.FieldType.STRING,
              "");
}
