package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members, so implementers are bound only by MessageLiteOrBuilder.
 */
public interface ExtendedMessageOrBuilder extends MessageLiteOrBuilder {
}
