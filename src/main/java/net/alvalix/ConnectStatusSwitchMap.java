/*
 * Connecting, ConnectSuccess, Disconnected and ConnectFailed get cases 1 to 4 in that order; any
 * other ConnectionPhase ordinal stays 0. The array length follows values(), so there is a slot for
 * every constant. Each assignment is guarded by a NoSuchFieldError catch.
 */
package net.alvalix;

import app.network2.ConnectionPhase;

// Ordinal lookup table for switches over ConnectionPhase.
public abstract class ConnectStatusSwitchMap {
    public static final int[] $SwitchMap$app$network2$ConnectionPhase;

    static {
        int[] arr = new int[ConnectionPhase.values().length];
        try {
            arr[ConnectionPhase.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr[ConnectionPhase.ConnectSuccess.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            arr[ConnectionPhase.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            arr[ConnectionPhase.ConnectFailed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$network2$ConnectionPhase = arr;
    }
}
