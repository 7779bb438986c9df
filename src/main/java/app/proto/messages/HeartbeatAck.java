package app.proto.messages;

/**
 * Adds no fields; all state passes to s1_2 through the builder.
 */
public final class HeartbeatAck extends com.google.protobuf.s1_2 implements
    HeartbeatAckOrBuilder {
public HeartbeatAck(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
