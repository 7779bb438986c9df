/*
 * Empty interface extending MessageLiteOrBuilder with no members of its own.
 */
package app.proto.messages;

public interface RoomEventOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
