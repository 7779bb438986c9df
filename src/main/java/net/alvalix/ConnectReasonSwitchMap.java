/*
 * Redirect gets case 1 and Specified case 2; every other ConnectTrigger ordinal stays 0. A
 * NoSuchFieldError for a missing constant is caught, so only that slot stays 0.
 */
package net.alvalix;

import app.network2.ConnectTrigger;

// Ordinal lookup table for switches over ConnectTrigger.
public abstract class ConnectReasonSwitchMap {
    public static final int[] $SwitchMap$app$network2$ConnectTrigger;

    static {
        int[] arr = new int[ConnectTrigger.values().length];
        try {
            arr[ConnectTrigger.Redirect.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr[ConnectTrigger.Specified.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$network2$ConnectTrigger = arr;
    }
}
