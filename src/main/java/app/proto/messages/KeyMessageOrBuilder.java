/*
 * Marker interface over MessageLiteOrBuilder that adds no members.
 */
package app.proto.messages;

public interface KeyMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
