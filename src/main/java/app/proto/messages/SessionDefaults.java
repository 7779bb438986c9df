/*
 * Holds one shared MapEntryLite default describing a protobuf map with string-typed keys and
 * string-typed values.
 */
package app.proto.messages;

public abstract class SessionDefaults {
    public static final com.google.protobuf.MapEntryLite
            DEFAULT_VALUE =
            com.google.protobuf.MapEntryLite.newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING, "",
                    com.google.protobuf.WireFormat.FieldType.STRING, "");
}
