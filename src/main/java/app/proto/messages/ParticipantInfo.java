/*
 * Protobuf-lite builder typed as ErrorInfoOrBuilder; its constructor forwards the message instance
 * to GeneratedMessageLite.Builder.
 */
package app.proto.messages;

public final class ParticipantInfo extends com.google.protobuf.GeneratedMessageLite.Builder implements
    ErrorInfoOrBuilder {
public ParticipantInfo(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
