package app.proto.messages;

public final class TrackTypeVerifier implements
     com.google.protobuf.i2_2 {
  public static final TrackTypeVerifier INSTANCE = new TrackTypeVerifier();
  /**
   * Accepts a number exactly when TrackTypeEnum.forNumber returns non-null.
   */
  @Override
  public final boolean a(int number) {
    return app.proto.messages.TrackTypeEnum.forNumber(number) != null;
  }
}
