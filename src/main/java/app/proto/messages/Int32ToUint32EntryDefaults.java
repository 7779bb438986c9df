/*
 * Holder for one static MapEntryLite describing an int32 key and uint32 value, each defaulting to
 * 0; the class is abstract so it is not instantiated directly and the constant is read statically.
 */
package app.proto.messages;

public abstract class Int32ToUint32EntryDefaults {

  // Default entry for int32 -> uint32 map fields.
  public static final com.google.protobuf.MapEntryLite INT32_UINT32_DEFAULT_ENTRY =
          com.google.protobuf.MapEntryLite.newDefaultInstance(
              com.google.protobuf.WireFormat.FieldType.INT32,
              0,
              com.google.protobuf.WireFormat.FieldType.UINT32,
              0);
}
