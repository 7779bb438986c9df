package app.proto.messages;

public final class OutputTypeVerifier2
        implements com.google.protobuf.i2_2 {
    @Override
    public final boolean a(int number) {
        // True exactly when OutputSegmentKind.forNumber knows the number; otherwise false.
        return OutputSegmentKind.forNumber(number) != null;
    }
    public static final OutputTypeVerifier2
            INSTANCE = new OutputTypeVerifier2();
}
