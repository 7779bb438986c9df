/*
 * Declares nothing beyond MessageLiteOrBuilder; no implementer appears among these files.
 */
package app.proto.messages;

public interface TextStreamOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
