package app.proto.messages;

/**
 * It is abstract so it is never instantiated. It only holds the constant.
 */
public abstract class StringStringEntryDefaults {
  // Default entry for string -> string map fields.
  public static final com.google.protobuf.e3 STRING_STRING_DEFAULT_ENTRY =
          new com.google.protobuf.e3(
              com.google.protobuf.d6_2.STRING,
              "",
              com.google.protobuf.d6_2.STRING,
              "");
}
