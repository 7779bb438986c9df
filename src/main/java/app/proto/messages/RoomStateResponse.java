/*
 * Protobuf-lite builder typed as RoomStateResponseOrBuilder; the constructor forwards its message
 * instance to the superclass.
 */
package app.proto.messages;

public final class RoomStateResponse extends com.google.protobuf.GeneratedMessageLite.Builder implements
    RoomStateResponseOrBuilder {
public RoomStateResponse(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
