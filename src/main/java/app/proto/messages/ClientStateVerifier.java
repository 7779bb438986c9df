/*
 * Stateless enum verifier, shared through INSTANCE, accepting a wire number exactly when
 * ClientStateEnum.forNumber returns a non-null constant.
 */
package app.proto.messages;

public final class ClientStateVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final ClientStateVerifier INSTANCE = new ClientStateVerifier();
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.ClientStateEnum.forNumber(number) != null;
  }
}
