/*
 * Stateless enum verifier, shared through INSTANCE, accepting a wire number exactly when
 * PublisherStateEnum.forNumber returns non-null.
 */
package app.proto.messages;

public final class PublisherStateVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final PublisherStateVerifier INSTANCE = new PublisherStateVerifier();
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.PublisherStateEnum.forNumber(number) != null;
  }
}
