package ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import app.logging2.Logger2;

/**
 * The scan callback of BleManager.scanCallback: each result goes to BleManager.bleCallback (the
 * BleCallbackHandler that startDiscovery installs), which connects or hands it on.
 */
public final class BleScanCallback extends ScanCallback {

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (BleManager.bleCallback != null && result != null) {
            BleManager.bleCallback.invoke(result);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        Logger2.log("BLEManager", "scan failed: " + errorCode);
    }
}
