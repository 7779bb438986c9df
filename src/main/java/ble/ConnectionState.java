/*
 * Connection states, each paired with an integer code from DEFAULT at -1 to CONNECTED at 2.
 */
package ble;

public enum ConnectionState {
    DEFAULT(-1),
    DISCONNECTED(0),
    CONNECTTING(1),
    CONNECTED(2);

    private final int value;

    ConnectionState(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }
}
