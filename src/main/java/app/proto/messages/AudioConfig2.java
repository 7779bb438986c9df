/*
 * Lite protobuf builder seen through AudioConfigOrBuilder; its constructor only passes the message
 * to the base Builder.
 */
package app.proto.messages;

public final class AudioConfig2 extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    AudioConfigOrBuilder {
  public AudioConfig2(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }

  }
