/*
 * Empty interface extending MessageLiteOrBuilder; RoomStateQuery implements it and adds no
 * methods.
 */
package app.proto.messages;

public interface RoomStateRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
