/*
 * Pairs a BLE ScanResult with a mutable connecting flag that starts false, so a list row can show
 * whether a connection attempt is in progress. A null scan result is rejected when the object is
 * created.
 */
package app.devicelist;

import android.bluetooth.le.ScanResult;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultHolder {
    public final ScanResult scanResult;
    public boolean connecting;

    public ScanResultHolder(ScanResult scanResult) {
        Intrinsics.checkNotNullParameter(scanResult, "bleDevice");
        this.scanResult = scanResult;
        this.connecting = false;
    }
}
