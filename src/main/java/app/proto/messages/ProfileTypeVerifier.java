/*
 * Enum range check that accepts a number exactly when ProfileType.forNumber returns a non-null
 * constant for it.
 */
package app.proto.messages;

public final class ProfileTypeVerifier implements
     com.google.protobuf.Internal.EnumVerifier {
  public static final ProfileTypeVerifier
      INSTANCE = new ProfileTypeVerifier();

  @Override
  public final boolean isInRange(int number) {
    return ProfileType.forNumber(number) != null;
  }
};
