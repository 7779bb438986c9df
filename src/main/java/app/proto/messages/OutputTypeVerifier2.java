/*
 * Accepts a wire number as in range exactly when OutputSegmentKind.forNumber returns a non-null
 * entry for it, through one shared INSTANCE.
 */
package app.proto.messages;

public final class OutputTypeVerifier2
        implements com.google.protobuf.Internal.EnumVerifier {
    @Override
    public final boolean isInRange(int number) {
        return OutputSegmentKind.forNumber(number) != null;
    }
    public static final OutputTypeVerifier2
            INSTANCE = new OutputTypeVerifier2();
}
