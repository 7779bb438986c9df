/*
 * Lite protobuf builder typed as WsStatusOrBuilder2; its constructor forwards the given message to
 * the library base.
 */
package app.proto.messages;

public final class WsStatusMessage extends
        com.google.protobuf.GeneratedMessageLite.Builder implements
        WsStatusOrBuilder2 {
    public WsStatusMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
