/*
 * Bare lite protobuf builder; the constructor hands its message to GeneratedMessageLite.Builder
 * and adds no members.
 */
package app.proto.messages;

public final class FrameRateBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public FrameRateBuilder(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }

}
