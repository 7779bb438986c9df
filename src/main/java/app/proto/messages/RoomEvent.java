/*
 * Protobuf-lite builder typed as RoomEventAckOrBuilder; the constructor forwards its message
 * instance upward.
 */
package app.proto.messages;

public final class RoomEvent extends com.google.protobuf.GeneratedMessageLite.Builder implements
    RoomEventAckOrBuilder {
public RoomEvent(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
