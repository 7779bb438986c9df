package app.proto.messages;

/**
 * Adds nothing of its own. The builder goes straight to the superclass.
 */
public final class AudioConfig2 extends
    com.google.protobuf.s1_2 implements
    AudioConfigOrBuilder {
  public AudioConfig2(com.google.protobuf.y1_2 builder) {
    super(builder);
  }

  }
