/*
 * Oneof case marker mapping field number 6 to FILE, 7 to STREAM, 10 to SEGMENTS and 0 to
 * OUTPUT_NOT_SET.
 */
package app.proto.messages;

public enum MuxOutputCase {
  FILE(6),
  STREAM(7),
  SEGMENTS(10),
  OUTPUT_NOT_SET(0);
  private final int value;
  private MuxOutputCase(int value) {
    this.value = value;
  }

  @java.lang.Deprecated
  public static MuxOutputCase valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Numbers between the listed ones, such as 8 or 9, return null; getNumber returns the stored
   * number for every constant.
   */
  public static MuxOutputCase forNumber(int value) {
    switch (value) {
      case 6: return FILE;
      case 7: return STREAM;
      case 10: return SEGMENTS;
      case 0: return OUTPUT_NOT_SET;
      default: return null;
    }
  }
  public int getNumber() {
    return this.value;
  }
};
