/*
 * Empty interface extending MessageLiteOrBuilder with no members of its own.
 */
package app.proto.messages;

public interface PublishResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
