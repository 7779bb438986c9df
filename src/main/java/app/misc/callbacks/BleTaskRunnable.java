/*
 * One Runnable class whose action code picks a task, mostly on the shared static state of
 * BleManager and BleDeviceHelper: disconnecting, sending a command, handling connect and discovery
 * timeouts, or restarting discovery. A few cases do unrelated work, such as ending a preview scale
 * phase and finishing attribution tracking. The timeout cases publish a DISCONNECTED status
 * through reportFailure only when a pending config exists, using the code and message from the
 * matching BleManager pair. Several listed codes, and every unlisted one, return without doing
 * anything.
 */
package app.misc.callbacks;

import ai.braw.aichat.helper.imagepreview.status.LargerStatus;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import app.analytics.AdjustTracker;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogTags;
import app.logging2.Logger2;
import ble.BleDeviceHelper;
import ble.BleManager;
import ble.BleResult;
import ble.ConnectStatus;
import ble.ConnectionState;
import ble.WriteQueue;


import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kotlin.Pair;

import java.util.ArrayList;


import transition.TransitionPhase;

public final class BleTaskRunnable implements Runnable {
    /**
     * Fixed at construction and switched on by run, so one instance always performs the same task.
     */
    public final int action;

    public BleTaskRunnable(int i) {
        this.action = i;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LargerStatus.INSTANCE.getClass();
                // Action 0 moves the shared preview status to SCALE_END.
                LargerStatus.nomeStatus.setValue(TransitionPhase.SCALE_END);
                return;
            case 1:
                Object calsaToCompanion = CalsaToActivity.Companion;
                return;
            case 2:
                ArrayList arrayList = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.INSTANCE.getBleManager().getClass();
                // Scanning is marked off before the disconnect; with no GATT connection, the case
                // only logs.
                BleManager.scanning = false;
                BluetoothGatt bluetoothGatt = BleManager.gatt;
                if (bluetoothGatt == null) {
                    char[] cArr = LogTags.CHARS;
                    Logger2.errorTag("BLEManager", "disConnectDevice-->bluetoothGatt == null");
                    return;
                } else {
                    bluetoothGatt.disconnect();
                    return;
                }
            case 3:
                ArrayList arrayList2 = BleDeviceHelper.requiredPermissions;
                // Cases 3 and 4 send a three-element command list through BleDeviceHelper that
                // differs only in its last element, 01 or 02.
                BleDeviceHelper.INSTANCE.sendMessage2(kotlin.collections.CollectionsKt.listOf(new String[]{"06", "01", "01"}));
                return;
            case 4:
                ArrayList arrayList3 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.INSTANCE.sendMessage2(kotlin.collections.CollectionsKt.listOf(new String[]{"06", "01", "02"}));
                return;
            case 5:
                // Nothing happens unless BleManager.enabled is true. When it is, a failure is
                // reported only if a pending config exists, and discovery is stopped either way.
                if (BleManager.enabled) {
                    if (BleManager.pendingConfig != null) {
                        ScanResult scanResult = BleManager.lastScanResult;
                        if (scanResult != null) {
                            scanResult.getDevice();
                        }
                        Pair connectFailure = BleManager.connectFailure;
                        // Each pair holds the numeric code first and the message second, while
                        // reportFailure takes them in the opposite order.
                        reportFailure((String) connectFailure.getSecond(), ((Number) connectFailure.getFirst()).intValue());
                    }
                    BleManager bleManager = BleManager.instance;
                    BleManager.stopDiscoveryDevice();
                    return;
                }
                return;
            case 6:
                BluetoothGatt bluetoothGatt2 = BleManager.gatt;
                if (bluetoothGatt2 == null) {
                    char[] cArr2 = LogTags.CHARS;
                    Logger2.errorTag("BLEManager", "connectOuttimeRunnable-->mBluetoothGatt == null");
                    return;
                } else {
                    char[] cArr3 = LogTags.CHARS;
                    Logger2.errorTag("BLEManager", "连接超时");
                    BleManager.scanning = false;
                    BluetoothGatt bluetoothGatt3 = BleManager.gatt;
                    // gatt is read again and must still be non-null here; the check throws if it
                    // was cleared since the first read.
                    Intrinsics.checkNotNull(bluetoothGatt3);
                    bluetoothGatt3.disconnect();
                    // Without a pending config, the timeout disconnects with no status change for
                    // observers.
                    if (BleManager.pendingConfig != null) {
                        ScanResult scanResult2 = BleManager.lastScanResult;
                        if (scanResult2 != null) {
                            scanResult2.getDevice();
                        }
                        Pair connectTimeout = BleManager.connectTimeout;
                        reportFailure((String) connectTimeout.getSecond(), ((Number) connectTimeout.getFirst()).intValue());
                        return;
                    }
                    return;
                }
            case 7:
                // Works like case 6 for a discovery timeout, but writes no timeout log line, does
                // not re-read gatt and reports the discoveryTimeout pair.
                BluetoothGatt bluetoothGatt4 = BleManager.gatt;
                if (bluetoothGatt4 == null) {
                    char[] cArr4 = LogTags.CHARS;
                    Logger2.errorTag("BLEManager", "connectOuttimeRunnable-->mBluetoothGatt == null");
                    return;
                } else {
                    BleManager.scanning = false;
                    bluetoothGatt4.disconnect();
                    if (BleManager.pendingConfig != null) {
                        ScanResult scanResult3 = BleManager.lastScanResult;
                        if (scanResult3 != null) {
                            scanResult3.getDevice();
                        }
                        Pair discoveryTimeout = BleManager.discoveryTimeout;
                        reportFailure((String) discoveryTimeout.getSecond(), ((Number) discoveryTimeout.getFirst()).intValue());
                        return;
                    }
                    return;
                }
            case 8:
                BleDeviceHelper.INSTANCE.startDiscovery(false, true, 360000L, null);
                return;
            case 9:
                AdjustTracker adjustTracker = AdjustTracker.instance;
                // Action 9 only signals AdjustTracker that attribution has finished.
                AdjustTracker.onAttributionFinished();
                return;
            // Codes 10, 11 and 13 to 16 return at once, as any unlisted code does.
            case 10:
            case 11:
                return;
            case 12:
                // Action 12 only writes a debug line under the Camera2CapturePipeline tag.
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                return;
            case 15:
                // falls through
            case 13:
            case 14:
                return;
            case 16:
                return;
            default:
                return;
        }
    }
    /**
     * A failed or timed-out connection: the connection status turns DISCONNECTED with the code and
     * message (as GattServiceDiscoveryHandler reports a failed service discovery).
     */
    private static void reportFailure(String message, int code) {
        Logger2.info("BLEDeviceHelper", "onConnectFailed code=" + code + " message=" + message);
        BleDeviceHelper.connectionStatusData.setValue(new ConnectStatus(ConnectionState.DISCONNECTED, new BleResult(code, message)));
    }
}
