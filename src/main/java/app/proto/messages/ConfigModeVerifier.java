package app.proto.messages;

public final class ConfigModeVerifier
        implements com.google.protobuf.i2_2 {
    @Override
    public final boolean a(int number) {
        // True exactly when ConfigModeKind.forNumber knows the number; otherwise false.
        return ConfigModeKind.forNumber(number) != null;
    }
    public static final ConfigModeVerifier
            INSTANCE = new ConfigModeVerifier();
}
