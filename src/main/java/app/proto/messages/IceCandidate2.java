package app.proto.messages;

/**
 * Adds no fields; all state passes to s1_2 through the builder.
 */
public final class IceCandidate2 extends com.google.protobuf.s1_2 implements
    com.google.protobuf.m3_2 {
public IceCandidate2(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
