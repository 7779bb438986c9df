/*
 * Protobuf lite builder with no members beyond a constructor forwarding the message upward.
 */
package app.proto.messages;

public final  class DeviceMessage extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
 public DeviceMessage(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
 }
}
