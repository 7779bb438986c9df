/*
 * Lite protobuf builder typed as OverlayOrBuilder; its constructor just calls the base Builder.
 */
package app.proto.messages;

public final class Overlay extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    OverlayOrBuilder {
  public Overlay(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }

}
