/*
 * Protobuf-lite builder for requests; its constructor passes the supplied message instance to
 * GeneratedMessageLite.Builder unchanged.
 */
package app.proto.messages;

public final class RoomStateRequest extends com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
public RoomStateRequest(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
