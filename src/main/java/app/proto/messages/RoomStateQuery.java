package app.proto.messages;

/**
 * Final, with no fields; the builder goes straight to s1_2.
 */
public final class RoomStateQuery extends com.google.protobuf.s1_2 implements
    RoomStateRequestOrBuilder {
public RoomStateQuery(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
