/*
 * Protobuf-lite builder; the constructor forwards the supplied message instance unchanged to
 * GeneratedMessageLite.Builder.
 */
package app.proto.messages;

public final class ErrorInfo extends com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
public ErrorInfo(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
