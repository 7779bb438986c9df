/*
 * Singleton protobuf enum verifier that accepts a number only when WsAvailability.forNumber
 * returns a constant for it.
 */
package app.proto.messages;

public final class EncryptionModeVerifierImpl implements com.google.protobuf.Internal.EnumVerifier {
    public static final EncryptionModeVerifierImpl
            INSTANCE = new EncryptionModeVerifierImpl();

    @Override
    public final boolean isInRange(int number) {
      return WsAvailability.forNumber(number) != null;
    }
}
