package app.proto.messages;

public final class WsAvailabilityVerifier
        implements com.google.protobuf.Internal.EnumVerifier {
    @Override
    public final boolean isInRange(int number) {
        // True exactly when WsAvailability.forNumber knows the number; otherwise false.
        return WsAvailability.forNumber(number) != null;
    }
    public static final WsAvailabilityVerifier
            INSTANCE = new WsAvailabilityVerifier();
}
