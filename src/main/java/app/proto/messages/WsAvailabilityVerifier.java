package app.proto.messages;

public final class WsAvailabilityVerifier
        implements com.google.protobuf.i2_2 {
    @Override
    public final boolean a(int number) {
        // True exactly when WsAvailabilityState.forNumber knows the number; otherwise false.
        return WsAvailabilityState.forNumber(number) != null;
    }
    public static final WsAvailabilityVerifier
            INSTANCE = new WsAvailabilityVerifier();
}
