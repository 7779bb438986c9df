/*
 * Range check for EgressSourceType numbers: a number passes when EgressSourceType.forNumber
 * returns a constant, so only 0 and 1 are in range.
 */
package app.proto.messages;

public final class EgressSourceTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final EgressSourceTypeVerifier
      INSTANCE = new EgressSourceTypeVerifier();

  @Override
  public final boolean isInRange(int number) {
    return EgressSourceType.forNumber(number) != null;
  }
};
