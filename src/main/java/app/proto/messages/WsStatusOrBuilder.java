/*
 * Empty extension of MessageLiteOrBuilder that declares no accessors of its own.
 */
package app.proto.messages;

public interface WsStatusOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

}
