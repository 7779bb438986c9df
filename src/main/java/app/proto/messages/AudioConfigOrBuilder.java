/*
 * Adds no methods to MessageLiteOrBuilder; AudioConfig2 is the implementer here.
 */
package app.proto.messages;

public interface AudioConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
