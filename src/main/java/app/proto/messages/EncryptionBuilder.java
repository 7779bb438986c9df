package app.proto.messages;

/**
 * Adds nothing of its own. The builder goes straight to the superclass.
 */
public final class EncryptionBuilder extends
    com.google.protobuf.s1_2 implements
    com.google.protobuf.m3_2 {
  public EncryptionBuilder(com.google.protobuf.y1_2 builder) {
    super(builder);
  }
}
