package app.devicelist;

import ble.ConnectState;

/**
 * Ordinal mapping used by switches over {@link ConnectState}.
 */
public abstract class ConnectionStatesSwitchMap {
    public static final int[] $SwitchMap$ble$ConnectState;

    static {
        // Sized by the enum so every ordinal has a slot. Constants without a case map to 0, and a
        // constant missing at run time also leaves its slot at 0.
        int[] is = new int[ConnectState.values().length];
        try {
            is[ConnectState.DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ConnectState.CONNECTTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ConnectState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ble$ConnectState = is;
    }
}
