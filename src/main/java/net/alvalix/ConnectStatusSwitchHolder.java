/*
 * ConnectSuccess gets case 1 and ConnectFailed case 2; other ConnectionPhase ordinals stay 0. A
 * NoSuchFieldError for a missing constant is caught, so the table still loads.
 */
package net.alvalix;

import app.network2.ConnectionPhase;

// Ordinal lookup table for switches over ConnectionPhase.
public abstract class ConnectStatusSwitchHolder {
    public static final int[] $SwitchMap$app$network2$ConnectionPhase;

    static {
        int[] arr = new int[ConnectionPhase.values().length];
        try {
            arr[ConnectionPhase.ConnectSuccess.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr[ConnectionPhase.ConnectFailed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$network2$ConnectionPhase = arr;
    }
}
