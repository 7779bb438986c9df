/*
 * Protobuf-lite builder typed as RoomStateRequestOrBuilder; its constructor forwards the message
 * instance to the superclass.
 */
package app.proto.messages;

public final class RoomStateQuery extends com.google.protobuf.GeneratedMessageLite.Builder implements
    RoomStateRequestOrBuilder {
public RoomStateQuery(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
