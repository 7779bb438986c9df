package app.proto.messages;

public enum SessionStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ACTIVE = 0;</code>
   */
  ACTIVE(0),
  /**
   * <code>FINISHED = 1;</code>
   */
  FINISHED(1),
  /**
   * <code>FAILED = 2;</code>
   */
  FAILED(2),
  /**
   * Placeholder for unknown wire numbers; forNumber never returns it, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ACTIVE = 0;</code>
   */
  public static final int ACTIVE_VALUE = 0;
  /**
   * <code>FINISHED = 1;</code>
   */
  public static final int FINISHED_VALUE = 1;
  /**
   * <code>FAILED = 2;</code>
   */
  public static final int FAILED_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throws rather than hand out UNRECOGNIZED's -1 as a wire number.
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
  public static SessionStatus valueOf(int value) {
    // Unknown numbers give null here, exactly as in forNumber.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SessionStatus forNumber(int value) {
    // Unknown numbers, including -1 and 3, give null rather than UNRECOGNIZED. Keep these cases in
    // step with the constants and *_VALUE fields.
    switch (value) {
      case 0: return ACTIVE;
      case 1: return FINISHED;
      case 2: return FAILED;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
        new valuemap.EnumValueMap(13);


  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return SessionStatusVerifier.INSTANCE;
  }

  private final int value;

  private SessionStatus(int value) {
    this.value = value;
  }
}
