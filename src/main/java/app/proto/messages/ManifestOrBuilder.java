/*
 * Adds no methods to MessageLiteOrBuilder; Manifest is the implementer here.
 */
package app.proto.messages;

public interface ManifestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
