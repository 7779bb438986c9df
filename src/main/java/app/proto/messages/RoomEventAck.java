/*
 * Protobuf-lite builder typed as RoomEventAckOrBuilder2; the constructor forwards its message
 * instance upward.
 */
package app.proto.messages;

public final class RoomEventAck extends com.google.protobuf.GeneratedMessageLite.Builder implements
    RoomEventAckOrBuilder2 {
public RoomEventAck(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
