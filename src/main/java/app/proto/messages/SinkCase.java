/*
 * Oneof case marker mapping field number 3 to FILE, 4 to WEBSOCKET_URL and 0 to OUTPUT_NOT_SET.
 */
package app.proto.messages;

public enum SinkCase {
  FILE(3),
  WEBSOCKET_URL(4),
  OUTPUT_NOT_SET(0);
  private final int value;
  private SinkCase(int value) {
    this.value = value;
  }

  @java.lang.Deprecated
  public static SinkCase valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any other number, for example 5, returns null; getNumber returns each constant's stored
   * number.
   */
  public static SinkCase forNumber(int value) {
    switch (value) {
      case 3: return FILE;
      case 4: return WEBSOCKET_URL;
      case 0: return OUTPUT_NOT_SET;
      default: return null;
    }
  }
  public int getNumber() {
    return this.value;
  }
};
