/*
 * Protobuf lite builder that passes the given message straight to GeneratedMessageLite.Builder and
 * adds nothing else.
 */
package app.proto.messages;

public final  class AudioMessage extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
 public AudioMessage(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
 }
}
