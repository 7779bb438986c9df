package app.proto.messages;

public final class CipherModeVerifier implements com.google.protobuf.i2_2 {
    public static final CipherModeVerifier
            INSTANCE = new CipherModeVerifier();

    @Override
    public final boolean a(int number) {
      // Accepts a number only if CipherMode.forNumber maps it to a constant.
      return CipherMode.forNumber(number) != null;
    }
}
