/*
 * Stateless enum verifier, shared via INSTANCE, accepting a number only when
 * RoomStateEnum.forNumber returns non-null.
 */
package app.proto.messages;

public final class RoomStateVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final RoomStateVerifier INSTANCE = new RoomStateVerifier();
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.RoomStateEnum.forNumber(number) != null;
  }
}
