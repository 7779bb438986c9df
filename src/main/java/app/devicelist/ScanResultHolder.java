package app.devicelist;

import android.bluetooth.le.ScanResult;

import app.livekit.h0_2;

public final class ScanResultHolder {
    public final ScanResult scanResult;
    public boolean connecting;

    public ScanResultHolder(ScanResult scanResult) {
        h0_2.k(scanResult, "bleDevice");
        this.scanResult = scanResult;
        // Every holder starts as not connecting. The scan result itself is fixed.
        this.connecting = false;
    }
}
