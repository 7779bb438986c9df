/*
 * Marker interface extending MessageLiteOrBuilder that declares nothing further.
 */
package app.proto.messages;

public interface RequestMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
