package app.proto.messages;

/**
 * Adds nothing of its own. The builder goes straight to the superclass.
 */
public final class ClipConfigBuilder extends
    com.google.protobuf.s1_2 implements
    ClipConfigOrBuilder
{

  public ClipConfigBuilder(com.google.protobuf.y1_2 builder) {
    super(builder);
  }

  }
