package app.proto.messages;

/**
 * Adds nothing of its own. The builder goes straight to the superclass.
 */
public final class Overlay extends
    com.google.protobuf.s1_2 implements
    OverlayOrBuilder {
  public Overlay(com.google.protobuf.y1_2 builder) {
    super(builder);
  }

}
