package app.proto.messages;

/**
 * Final, with no fields; the builder goes straight to s1_2.
 */
public final class ParticipantListResponse extends com.google.protobuf.s1_2 implements
    com.google.protobuf.m3_2 {
public ParticipantListResponse(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
