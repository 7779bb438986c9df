/*
 * Protobuf lite builder implementing WsStatusOrBuilder that only forwards its message.
 */
package app.proto.messages;

public final  class ListMessage extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    WsStatusOrBuilder {
 public ListMessage(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
 }
}
