/*
 * Maps ConnectionState ordinals to case numbers for switches: CONNECTED becomes 1, DISCONNECTED
 * becomes 2, and every other state stays 0, which a switch sends to its default branch. Each
 * NoSuchFieldError catch lets the class still load if that constant is missing at run time.
 */
package app.devicelist;

import ble.ConnectionState;

/**
 * Ordinal mapping used by switches over {@link ConnectState}.
 */
public abstract class ConnectedStateSwitchMap {
    public static final int[] $SwitchMap$ble$ConnectState;

    static {
        int[] is = new int[ConnectionState.values().length];
        try {
            is[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ConnectionState.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ble$ConnectState = is;
    }
}
