/*
 * Bare lite protobuf builder; the constructor forwards its message to GeneratedMessageLite.Builder
 * and adds nothing.
 */
package app.proto.messages;

public final class PadBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public PadBuilder(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }

}
