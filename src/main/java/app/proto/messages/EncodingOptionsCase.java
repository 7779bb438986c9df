/*
 * Oneof case marker mapping field number 3 to PRESET, 4 to OPTIONS and 0 to
 * ENCODINGOPTIONS_NOT_SET.
 */
package app.proto.messages;

public enum EncodingOptionsCase {
  PRESET(3),
  OPTIONS(4),
  ENCODINGOPTIONS_NOT_SET(0);
  private final int value;
  private EncodingOptionsCase(int value) {
    this.value = value;
  }

  @java.lang.Deprecated
  public static EncodingOptionsCase valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Other numbers, for example 5 or -1, return null rather than throwing; getNumber returns the
   * stored number for every constant.
   */
  public static EncodingOptionsCase forNumber(int value) {
    switch (value) {
      case 3: return PRESET;
      case 4: return OPTIONS;
      case 0: return ENCODINGOPTIONS_NOT_SET;
      default: return null;
    }
  }
  public int getNumber() {
    return this.value;
  }
};
