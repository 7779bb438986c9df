/*
 * Lite protobuf builder typed as ManifestOrBuilder; the constructor only calls the base Builder.
 */
package app.proto.messages;

public final class Manifest extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    ManifestOrBuilder {
  public Manifest(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }

  }
