/*
 * Empty interface extending MessageLiteOrBuilder with no members of its own.
 */
package app.proto.messages;

public interface RoomMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
