package app.proto.messages;

/**
 * Final, with no fields; the builder goes straight to s1_2.
 */
public final class ParticipantInfo extends com.google.protobuf.s1_2 implements
    ErrorInfoOrBuilder {
public ParticipantInfo(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
