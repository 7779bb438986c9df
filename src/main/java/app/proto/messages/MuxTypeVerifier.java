package app.proto.messages;

public final class MuxTypeVerifier implements
     com.google.protobuf.i2_2 {
  public static final MuxTypeVerifier
      INSTANCE = new MuxTypeVerifier();

  /**
   * Accepts a number only when forNumber finds a constant for it.
   */
  @Override
  public final boolean a(int number) {
    return CameraControl.forNumber(number) != null;
  }
};
