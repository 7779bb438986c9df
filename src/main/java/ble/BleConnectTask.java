/*
 * Opens a GATT connection over LE transport to the device of a scan result, with BleManager's
 * shared callback, and stores the connection in BleManager.gatt. A successful call returns at
 * once, and the connection's outcome reaches the callback later. When connectGatt throws, the
 * error is logged, BleManager.scanning is cleared and, while a config is pending, a DISCONNECTED
 * status is posted.
 */
package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import app.util.LogTags;
import unnamed.CommonUtilsKt;

/**
 * Connects GATT to the scanned earphone (direct from API 33, autoConnect before) (opcode 12 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class BleConnectTask implements Runnable {
    /**
     * Holds the ScanResult; payload holds the Context, and run casts both back.
     */
    public final Object target;
    public final Object payload;

    public BleConnectTask(ScanResult scanResult, Context context) {
        this.target = scanResult;
        this.payload = context;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        ScanResult bluetoothDevice = (ScanResult) target;
        Context context = (Context) payload;
        Exception connectError;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            WriteQueue gattCallback = BleManager.gattCallback;
            try {
                // API 33 and up connect directly (autoConnect false); older versions pass
                // autoConnect true, so the system connects once the device is in range.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    BleManager.gatt = bluetoothDevice.getDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    return;
                } else {
                    BleManager.gatt = bluetoothDevice.getDevice().connectGatt(context, true, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    return;
                }
            } catch (Exception e) {
                connectError = e;
            }
        } catch (Exception e) {
            connectError = e;
        }
        LogTags.logMessage(new Object[]{"BLEManager", CommonUtilsKt.concatTwo("connectGatt exception: ", connectError.getMessage())});
        BleManager.scanning = false;
        // Code -999 is posted only while a pending config exists; otherwise the failure only shows
        // in the log.
        if (BleManager.pendingConfig != null) {
            bluetoothDevice.getDevice();
            BleDeviceHelper.connectionStatusData.setValue(new ConnectStatus(ConnectionState.DISCONNECTED, new BleResult(-999, "连接异常: " + connectError.getMessage())));
            return;
        }
        return;
    }
}
