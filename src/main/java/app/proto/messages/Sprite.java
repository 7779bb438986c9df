/*
 * Lite protobuf builder typed as SpriteOrBuilder; the constructor just calls the base Builder.
 */
package app.proto.messages;

public final class Sprite extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    SpriteOrBuilder {
  public Sprite(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }

}
