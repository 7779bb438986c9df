package app.proto.messages;

public final class OutputTypeVerifier
        implements com.google.protobuf.Internal.EnumVerifier {
    @Override
    public final boolean isInRange(int number) {
        // True exactly when OutputType.forNumber knows the number; otherwise false.
        return OutputType.forNumber(number) != null;
    }
    public static final OutputTypeVerifier
            INSTANCE = new OutputTypeVerifier();
}
