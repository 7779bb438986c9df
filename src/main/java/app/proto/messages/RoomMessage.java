/*
 * Protobuf-lite builder whose constructor hands the supplied message instance to
 * GeneratedMessageLite.Builder.
 */
package app.proto.messages;

public final class RoomMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
public RoomMessage(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
