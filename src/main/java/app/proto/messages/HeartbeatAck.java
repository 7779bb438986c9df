/*
 * Protobuf-lite builder typed as HeartbeatAckOrBuilder; the constructor forwards the message
 * instance to the superclass.
 */
package app.proto.messages;

public final class HeartbeatAck extends com.google.protobuf.GeneratedMessageLite.Builder implements
    HeartbeatAckOrBuilder {
public HeartbeatAck(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
