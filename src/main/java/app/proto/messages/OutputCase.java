/*
 * Oneof case marker mapping field number 4 to FILE, 5 to STREAM, 8 to SEGMENTS and 0 to
 * OUTPUT_NOT_SET.
 */
package app.proto.messages;

public enum OutputCase {
  FILE(4),
  STREAM(5),
  SEGMENTS(8),
  OUTPUT_NOT_SET(0);
  private final int value;
  private OutputCase(int value) {
    this.value = value;
  }

  @java.lang.Deprecated
  public static OutputCase valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Unlisted numbers such as 6 or 7 return null; getNumber returns the number each constant was
   * built with.
   */
  public static OutputCase forNumber(int value) {
    switch (value) {
      case 4: return FILE;
      case 5: return STREAM;
      case 8: return SEGMENTS;
      case 0: return OUTPUT_NOT_SET;
      default: return null;
    }
  }
  public int getNumber() {
    return this.value;
  }
};
