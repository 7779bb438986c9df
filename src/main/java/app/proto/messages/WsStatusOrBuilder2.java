/*
 * Read-side interface implemented by WsStatusMessage, adding nothing to MessageLiteOrBuilder.
 */
package app.proto.messages;

public interface WsStatusOrBuilder2 extends
        com.google.protobuf.MessageLiteOrBuilder {
}
