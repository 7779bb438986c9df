/*
 * Adds no methods to MessageLiteOrBuilder; Preset is the implementer here.
 */
package app.proto.messages;

public interface PresetOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
