/*
 * Stateless enum verifier shared through INSTANCE; JoinTargetType.forNumber maps only 0 and 1, so
 * those pass while -1 (UNRECOGNIZED) fails.
 */
package app.proto.messages;

public final class JoinTargetTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final JoinTargetTypeVerifier INSTANCE = new JoinTargetTypeVerifier();
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.JoinTargetType.forNumber(number) != null;
  }
}
