package app.proto.messages;

public final class ProfileTypeVerifier implements
     com.google.protobuf.i2_2 {
  public static final ProfileTypeVerifier
      INSTANCE = new ProfileTypeVerifier();

  /**
   * Accepts a number only when forNumber finds a constant for it.
   */
  @Override
  public final boolean a(int number) {
    return ProfileType.forNumber(number) != null;
  }
};
