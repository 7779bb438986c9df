/*
 * Empty interface extending MessageLiteOrBuilder; ParticipantInfo implements it without adding
 * methods.
 */
package app.proto.messages;

public interface ErrorInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
