/*
 * Marker interface extending MessageLiteOrBuilder that declares nothing further.
 */
package app.proto.messages;

public interface UserMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
