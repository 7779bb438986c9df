/*
 * Lite protobuf builder whose constructor just passes the given message to
 * GeneratedMessageLite.Builder.
 */
package app.proto.messages;

public final class ReplyMessage extends
        com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {
    public ReplyMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }

}
