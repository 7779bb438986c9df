package app.proto.messages;

public final class SessionStatusVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final SessionStatusVerifier INSTANCE = new SessionStatusVerifier();
  /**
   * True only for 0, 1 and 2; -1 fails, even though UNRECOGNIZED holds it.
   */
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.SessionStatus.forNumber(number) != null;
  }
}
