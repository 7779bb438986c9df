/*
 * Stateless enum verifier shared through INSTANCE; ParticipantRole.forNumber maps only 0 and 1, so
 * 2 or -1 fail.
 */
package app.proto.messages;

public final class ParticipantRoleVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final ParticipantRoleVerifier INSTANCE = new ParticipantRoleVerifier();
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.ParticipantRole.forNumber(number) != null;
  }
}
