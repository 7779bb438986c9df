/*
 * Enum range check that accepts a number exactly when SinkType.forNumber returns a non-null
 * constant for it.
 */
package app.proto.messages;

public final class SinkTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final SinkTypeVerifier
      INSTANCE = new SinkTypeVerifier();

  @Override
  public final boolean isInRange(int number) {
    return SinkType.forNumber(number) != null;
  }
};
