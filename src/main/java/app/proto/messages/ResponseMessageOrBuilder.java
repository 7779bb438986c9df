/*
 * Marker interface over MessageLiteOrBuilder that adds no members.
 */
package app.proto.messages;

public interface ResponseMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
