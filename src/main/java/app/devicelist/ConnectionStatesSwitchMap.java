/*
 * Maps ConnectionState ordinals to case numbers for switches: DISCONNECTED becomes 1, CONNECTTING
 * 2 and CONNECTED 3, while any other state stays 0 and goes to a switch's default. Each
 * NoSuchFieldError catch lets the class still load if that constant is missing at run time.
 */
package app.devicelist;

import ble.ConnectionState;

/**
 * Ordinal mapping used by switches over {@link ConnectState}.
 */
public abstract class ConnectionStatesSwitchMap {
    public static final int[] $SwitchMap$ble$ConnectState;

    static {
        int[] is = new int[ConnectionState.values().length];
        try {
            is[ConnectionState.DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ConnectionState.CONNECTTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ConnectionState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ble$ConnectState = is;
    }
}
