/*
 * Oneof case marker mapping field number 8 to PRESET, 9 to ADVANCED and 0 to OPTIONS_NOT_SET.
 */
package app.proto.messages;

public enum OptionsCase {
  PRESET(8),
  ADVANCED(9),
  OPTIONS_NOT_SET(0);
  private final int value;
  private OptionsCase(int value) {
    this.value = value;
  }

  @java.lang.Deprecated
  public static OptionsCase valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any other number, for example 1 or 10, returns null; getNumber returns each constant's stored
   * number.
   */
  public static OptionsCase forNumber(int value) {
    switch (value) {
      case 8: return PRESET;
      case 9: return ADVANCED;
      case 0: return OPTIONS_NOT_SET;
      default: return null;
    }
  }
  public int getNumber() {
    return this.value;
  }
};
