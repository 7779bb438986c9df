package app.proto.messages;

/**
 * Adds no fields; all state passes to s1_2 through the builder.
 */
public final class ParticipantInfoLite extends com.google.protobuf.s1_2 implements
    ParticipantInfoOrBuilder {
public ParticipantInfoLite(com.google.protobuf.y1_2 builder) {
  super(builder);
}

}
