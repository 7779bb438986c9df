/*
 * Protobuf-lite builder whose constructor hands the given message instance to
 * GeneratedMessageLite.Builder unchanged.
 */
package app.proto.messages;

public final class ErrorResponse extends com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
public ErrorResponse(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
