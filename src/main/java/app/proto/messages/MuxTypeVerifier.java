/*
 * Enum range check that accepts a number exactly when CameraControl.forNumber returns a non-null
 * constant for it.
 */
package app.proto.messages;

public final class MuxTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final MuxTypeVerifier
      INSTANCE = new MuxTypeVerifier();

  @Override
  public final boolean isInRange(int number) {
    return CameraControl.forNumber(number) != null;
  }
};
