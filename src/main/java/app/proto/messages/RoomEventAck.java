package app.proto.messages;

/**
 * Adds no fields; all state passes to s1_2 through the builder.
 */
public final class RoomEventAck extends com.google.protobuf.s1_2 implements
    RoomEventAckOrBuilder2 {
public RoomEventAck(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
