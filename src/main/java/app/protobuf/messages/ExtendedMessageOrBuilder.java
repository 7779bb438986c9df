package app.protobuf.messages;

import com.google.protobuf.m3_2;

/**
 * Declares no members, so implementers are bound only by m3_2.
 */
public interface ExtendedMessageOrBuilder extends m3_2 {
}
