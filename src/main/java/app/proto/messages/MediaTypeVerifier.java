/*
 * Stateless enum verifier, shared via INSTANCE, accepting a number only when
 * MediaTypeEnum.forNumber returns non-null.
 */
package app.proto.messages;

public final class MediaTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final MediaTypeVerifier INSTANCE = new MediaTypeVerifier();
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.MediaTypeEnum.forNumber(number) != null;
  }
}
