/*
 * Protobuf-lite builder for responses; the constructor hands the supplied message instance to
 * GeneratedMessageLite.Builder.
 */
package app.proto.messages;

public final class SubscribeResponse extends com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
public SubscribeResponse(com.google.protobuf.GeneratedMessageLite builder) {
  super(builder);
}

}
