package app.proto.messages;

/**
 * Adds no fields; all state passes to s1_2 through the builder.
 */
public final class RoomEvent extends com.google.protobuf.s1_2 implements
    RoomEventAckOrBuilder {
public RoomEvent(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
