/*
 * Holds BLE scanning and connection state in static fields, alongside one shared instance. The
 * fields cover scan settings and flags, the last scan result, connection flags, the GATT handle
 * and its two characteristics, and timeout runnables for scanning, connecting and service
 * discovery. Result pairs give the codes each failing stage reports. stopDiscoveryDevice cancels
 * any pending stop-scan task on the main-looper handler and, when an adapter is set, stops the LE
 * scan registered with scanCallback.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import app.misc.callbacks.BleTaskRunnable;
import app.logging2.Logger2;
import app.util.LogTags;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class BleManager {
    public static Function1 bleCallback;
    public static boolean enabled = true;
    public static final BleManager instance = new BleManager();
    public static boolean scanning;
    /**
     * Callback type 1 is CALLBACK_TYPE_ALL_MATCHES and scan mode 2 is SCAN_MODE_LOW_LATENCY, so
     * every matching advertisement is reported at the highest scan duty cycle.
     */
    public static final ScanSettings scanSettings = new ScanSettings.Builder().setCallbackType(1).setScanMode(2).build();
    public static ScanResult lastScanResult;
    /**
     * volatile makes a write to this flag visible to other threads without locking.
     */
    public static volatile boolean connected;
    public static boolean isConnecting;
    /** Whether a lost connection is retried (startDiscovery sets it). */
    public static boolean autoConnect = true;
    /** True while a queued message is being written; the next one waits in gattCallback. */
    public static boolean isSending;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final BleTaskRunnable stopScanRunnable = new BleTaskRunnable(5);

    /**
     * The negative codes identify the failing stage: -1 and -2 belong to connecting, -3 and -4 to
     * service discovery.
     */
    public static final Pair<Integer, String> connectTimeout = new Pair<>(-1, "connect bluetooth timeout");
    public static final Pair<Integer, String> connectFailure = new Pair<>(-2, "connect bluetooth timeout");
    public static final Pair<Integer, String> discoveryTimeout = new Pair<>(-3, "discovery bluetooth service timeout");
    public static final Pair<Integer, String> discoveryFailure = new Pair<>(-4, "discovery bluetooth service failed");
    public static final BleScanCallback scanCallback = new BleScanCallback();

    public static final BleTaskRunnable connectTimeoutRunnable = new BleTaskRunnable(6);
    public static final BleTaskRunnable discoveryTimeoutRunnable = new BleTaskRunnable(7);
    public static BluetoothGatt gatt;
    public static BluetoothGattCharacteristic rxCharacteristic;
    public static BluetoothGattCharacteristic txCharacteristic;


    public static final WriteQueue gattCallback = new WriteQueue();

    public static BluetoothAdapter bluetoothAdapter;
    public static app.listeners.ConnectedDevicesListener pendingConfig;

    public static void stopDiscoveryDevice() {
        // Removing the queued stop task first means a stop scheduled earlier cannot run again
        // after this manual stop.
        mainHandler.removeCallbacks(stopScanRunnable);
        char[] symbols = LogTags.symbols;
        // The static adapter is read once into a local, so the null check and the scanner lookup
        // see the same value.
        BluetoothAdapter adapter = bluetoothAdapter;
        if (adapter == null) {
            Logger2.log("BLEManager", "stopDiscoveryDevice-->bluetooth4Adapter == null");
        } else {
            Logger2.log("BLEManager", "stop scan bluetooth");
            Intrinsics.checkNotNull(adapter);
            BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
            // getBluetoothLeScanner returns null while Bluetooth is off; then only the log line
            // above runs.
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(scanCallback);
            }
        }
    }
}
