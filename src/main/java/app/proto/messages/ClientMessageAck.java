package app.proto.messages;

/**
 * Adds no fields; all state passes to s1_2 through the builder.
 */
public final class ClientMessageAck extends com.google.protobuf.s1_2 implements
    com.google.protobuf.m3_2 {
public ClientMessageAck(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
