package app.proto.messages;

import valuemap.EnumValueMap;

public enum EncryptionMode implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * 无
   * </pre>
   *
   * <code>NONE = 0;</code>
   */
  NONE(0),
  /**
   * <pre>
   * GCM
   * </pre>
   *
   * <code>GCM = 1;</code>
   */
  GCM(1),
  /**
   * <pre>
   * 自定义
   * </pre>
   *
   * <code>CUSTOM = 2;</code>
   */
  CUSTOM(2),
  /**
   * Stands for numbers outside 0..2; forNumber never returns it, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 无
   * </pre>
   *
   * <code>NONE = 0;</code>
   */
  public static final int NONE_VALUE = 0;
  /**
   * <pre>
   * GCM
   * </pre>
   *
   * <code>GCM = 1;</code>
   */
  public static final int GCM_VALUE = 1;
  /**
   * <pre>
   * 自定义
   * </pre>
   *
   * <code>CUSTOM = 2;</code>
   */
  public static final int CUSTOM_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no real number, so -1 must never be written out; callers check for it
    // first.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static EncryptionMode valueOf(int value) {
    return forNumber(value);
  }

  public static EncryptionMode forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return GCM;
      case 2: return CUSTOM;
      // Any number but 0, 1 or 2 gives null, not UNRECOGNIZED. Keep in step with the *_VALUE
      // constants.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
        new EnumValueMap(22);

  private final int value;

  private EncryptionMode(int value) {
    this.value = value;
  }

  /**
   * Same rule as forNumber: only 0, 1 and 2 pass.
   */
  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
      return EncryptionModeVerifier.INSTANCE;
  }
}
