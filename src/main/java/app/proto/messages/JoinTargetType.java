package app.proto.messages;

public enum JoinTargetType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>JT_ROOM = 0;</code>
   */
  JT_ROOM(0),
  /**
   * <code>JT_PUBLISHER = 1;</code>
   */
  JT_PUBLISHER(1),
  /**
   * Placeholder for unknown wire numbers; forNumber never yields it, and getNumber throws on it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>JT_ROOM = 0;</code>
   */
  public static final int JT_ROOM_VALUE = 0;
  /**
   * <code>JT_PUBLISHER = 1;</code>
   */
  public static final int JT_PUBLISHER_VALUE = 1;


  @Override
  public final int getNumber() {
    // This guard keeps -1 from being handed out as a wire number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static JoinTargetType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static JoinTargetType forNumber(int value) {
    // Only 0 and 1 map to constants; 2 or -1 give null. A new constant needs a case here too, or
    // JoinTargetTypeVerifier rejects its number.
    switch (value) {
      case 0: return JT_ROOM;
      case 1: return JT_PUBLISHER;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
        new valuemap.EnumValueMap(28);


  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return JoinTargetTypeVerifier.INSTANCE;
  }

  private final int value;

  private JoinTargetType(int value) {
    this.value = value;
  }
}
