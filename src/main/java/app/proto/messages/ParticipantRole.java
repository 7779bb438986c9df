package app.proto.messages;

public enum ParticipantRole
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PUBLISHER = 0;</code>
   */
  PUBLISHER(0),
  /**
   * <code>SUBSCRIBER = 1;</code>
   */
  SUBSCRIBER(1),
  /**
   * Covers unknown wire numbers; forNumber never returns it, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PUBLISHER = 0;</code>
   */
  public static final int PUBLISHER_VALUE = 0;
  /**
   * <code>SUBSCRIBER = 1;</code>
   */
  public static final int SUBSCRIBER_VALUE = 1;


  @Override
  public final int getNumber() {
    // Refuses to report UNRECOGNIZED's -1 as if it were a wire number.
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
  public static ParticipantRole valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ParticipantRole forNumber(int value) {
    // 0 gives PUBLISHER, 1 gives SUBSCRIBER, and anything else gives null; ParticipantRoleVerifier
    // relies on that null.
    switch (value) {
      case 0: return PUBLISHER;
      case 1: return SUBSCRIBER;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
        new valuemap.EnumValueMap(0);


  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return ParticipantRoleVerifier.INSTANCE;
  }

  private final int value;

  /**
   * Numbers passed here must match PUBLISHER_VALUE and SUBSCRIBER_VALUE.
   */
  private ParticipantRole(int value) {
    this.value = value;
  }
}
