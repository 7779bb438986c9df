/*
 * Protobuf lite builder that also implements ConfigOrBuilder and forwards its message upward.
 */
package app.proto.messages;

public final  class CallMessage extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    ConfigOrBuilder {
 public CallMessage(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
 }
}
