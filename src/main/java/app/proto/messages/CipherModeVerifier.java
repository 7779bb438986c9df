package app.proto.messages;

public final class CipherModeVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final CipherModeVerifier
            INSTANCE = new CipherModeVerifier();

    @Override
    public final boolean isInRange(int number) {
      // Accepts a number only if EncryptionMode.forNumber maps it to a constant.
      return EncryptionMode.forNumber(number) != null;
    }
}
