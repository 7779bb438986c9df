package app.proto.messages;

public final class TrackTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final TrackTypeVerifier INSTANCE = new TrackTypeVerifier();
  /**
   * Accepts a number exactly when TrackKind.forNumber returns non-null.
   */
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.TrackKind.forNumber(number) != null;
  }
}
