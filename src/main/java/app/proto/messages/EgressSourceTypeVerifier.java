package app.proto.messages;

public final class EgressSourceTypeVerifier implements
     com.google.protobuf.i2_2 {
  public static final EgressSourceTypeVerifier
      INSTANCE = new EgressSourceTypeVerifier();

  /**
   * Accepts a number only when forNumber finds a constant for it.
   */
  @Override
  public final boolean a(int number) {
    return EgressSourceKind.forNumber(number) != null;
  }
};
