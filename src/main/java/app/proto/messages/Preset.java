/*
 * Lite protobuf builder typed as PresetOrBuilder; its constructor only calls the base Builder.
 */
package app.proto.messages;

public final class Preset extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    PresetOrBuilder {
  public Preset(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }
}
