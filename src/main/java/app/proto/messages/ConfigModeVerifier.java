package app.proto.messages;

public final class ConfigModeVerifier
        implements com.google.protobuf.Internal.EnumVerifier {
    @Override
    public final boolean isInRange(int number) {
        // True exactly when ConfigMode.forNumber knows the number; otherwise false.
        return ConfigMode.forNumber(number) != null;
    }
    public static final ConfigModeVerifier
            INSTANCE = new ConfigModeVerifier();
}
