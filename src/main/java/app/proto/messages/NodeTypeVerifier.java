/*
 * Stateless enum verifier, shared via INSTANCE, accepting a number only when
 * NodeTypeEnum.forNumber returns non-null.
 */
package app.proto.messages;

public final class NodeTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final NodeTypeVerifier INSTANCE = new NodeTypeVerifier();
  @Override
  public final boolean isInRange(int number) {
    return app.proto.messages.NodeTypeEnum.forNumber(number) != null;
  }
}
