package app.proto.messages;

/**
 * It is abstract so it is never instantiated. It only holds the constant.
 */
public abstract class Int32ToUint32EntryDefaults {

  // Default entry for int32 -> uint32 map fields.
  public static final com.google.protobuf.e3 INT32_UINT32_DEFAULT_ENTRY =
          new com.google.protobuf.e3(
              com.google.protobuf.d6_2.INT32,
              0,
              com.google.protobuf.d6_2.UINT32,
              0);
}
