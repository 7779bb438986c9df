package app.proto.messages;

public final class SinkTypeVerifier implements
     com.google.protobuf.i2_2 {
  public static final SinkTypeVerifier
      INSTANCE = new SinkTypeVerifier();

  /**
   * Accepts a number only when forNumber finds a constant for it.
   */
  @Override
  public final boolean a(int number) {
    return SinkType.forNumber(number) != null;
  }
};
