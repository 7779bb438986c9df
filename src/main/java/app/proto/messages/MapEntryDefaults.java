/*
 * Holds one shared default map entry with string keys and string values, built once when the class
 * loads.
 */
package app.proto.messages;

public abstract class MapEntryDefaults {
    public static final com.google.protobuf.MapEntryLite STRING_DEFAULT_ENTRY;

    static {
        com.google.protobuf.WireFormat.FieldType stringType = com.google.protobuf.WireFormat.FieldType.STRING;
        STRING_DEFAULT_ENTRY = com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
