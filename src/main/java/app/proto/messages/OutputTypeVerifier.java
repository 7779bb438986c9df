package app.proto.messages;

public final class OutputTypeVerifier
        implements com.google.protobuf.i2_2 {
    @Override
    public final boolean a(int number) {
        // True exactly when OutputTypeKind.forNumber knows the number; otherwise false.
        return OutputTypeKind.forNumber(number) != null;
    }
    public static final OutputTypeVerifier
            INSTANCE = new OutputTypeVerifier();
}
