/*
 * Singleton protobuf enum verifier that accepts a number only when EncryptionMode.forNumber maps
 * it, which is 0 to 2.
 */
package app.proto.messages;

public final class EncryptionModeVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final EncryptionModeVerifier
      INSTANCE = new EncryptionModeVerifier();

    @Override
    public final boolean isInRange(int number) {
      return EncryptionMode.forNumber(number) != null;
    }
}
