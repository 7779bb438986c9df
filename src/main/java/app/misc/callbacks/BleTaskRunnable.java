package app.misc.callbacks;

import ai.braw.aichat.helper.imagepreview.status.LargerStatus;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.membership.CalsaToCompanion;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import app.analytics.AdjustTracker;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogTags;
import app.logging2.Logger2;
import ble.BleDeviceHelper;
import ble.BleManager;
import ble.WriteQueue;

import camera.CapturePipeline;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import core.Pair;

import java.util.ArrayList;

import livekit.org.webrtc.EglBase10Impl;
import livekit.org.webrtc.EglBase14Impl;

import transition.TransitionPhase;

/**
 * The action code picks one of several unrelated posted tasks. Each case returns without running
 * any other.
 */
public final class BleTaskRunnable implements Runnable {
    public final int action;

    public BleTaskRunnable(int i) {
        this.action = i;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i = LargerFragment.$r8$clinit;
                LargerStatus.INSTANCE.getClass();
                // Marks the scale transition as finished on the shared LiveData. setValue must run
                // on the main thread.
                LargerStatus.statusLiveData.setValue(TransitionPhase.SCALE_END);
                return;
            case 1:
                CalsaToCompanion calsaToCompanion = CalsaToActivity.Companion;
                return;
            case 2:
                ArrayList arrayList = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.getBleManager().getClass();
                // The scanning flag is cleared before the null check, so it is reset even when
                // there is no connection to close.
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
                // Cases 3 and 4 send three-element command lists that differ only in the last
                // element.
                BleDeviceHelper.sendMessage2(Intrinsics.listOf(new String[]{"06", "01", "01"}));
                return;
            case 4:
                ArrayList arrayList3 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.sendMessage2(Intrinsics.listOf(new String[]{"06", "01", "02"}));
                return;
            case 5:
                // Does nothing while BLE is disabled. Otherwise it reports connectFailure only
                // when a config is pending, then always stops discovery.
                if (BleManager.enabled) {
                    if (BleManager.pendingConfig != null) {
                        ScanResult scanResult = BleManager.lastScanResult;
                        if (scanResult != null) {
                            scanResult.getDevice();
                        }
                        Pair connectFailure = BleManager.connectFailure;
                        // The failure pair carries the numeric code in first and the message in
                        // second.
                        androidx.emoji2.text.c_2.z((String) connectFailure.second, ((Number) connectFailure.first).intValue());
                    }
                    BleManager bleManager = BleManager.instance;
                    BleManager.stopDiscoveryDevice();
                    return;
                }
                return;
            case 6:
                // Connection timeout: disconnects the current gatt and reports connectTimeout only
                // when a config is pending.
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
                    // gatt is read again and asserted non-null, so it must not be cleared between
                    // the check above and this read.
                    Intrinsics.checkNotNull(bluetoothGatt3);
                    bluetoothGatt3.disconnect();
                    if (BleManager.pendingConfig != null) {
                        ScanResult scanResult2 = BleManager.lastScanResult;
                        if (scanResult2 != null) {
                            scanResult2.getDevice();
                        }
                        Pair connectTimeout = BleManager.connectTimeout;
                        androidx.emoji2.text.c_2.z((String) connectTimeout.second, ((Number) connectTimeout.first).intValue());
                        return;
                    }
                    return;
                }
            case 7:
                // Same steps as the connection timeout, but it reports discoveryTimeout and logs
                // only when gatt is null.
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
                        androidx.emoji2.text.c_2.z((String) discoveryTimeout.second, ((Number) discoveryTimeout.first).intValue());
                        return;
                    }
                    return;
                }
            case 8:
                int i2 = WriteQueue.$r8$clinit;
                BleDeviceHelper.startDiscovery(false, null, 14);
                return;
            case 9:
                AdjustTracker adjustTracker = AdjustTracker.instance;
                AdjustTracker.onAttributionFinished();
                return;
            // Actions 10, 11, 13 and 14 do nothing. Action 15 only reads a static, which forces
            // that class to initialize.
            case 10:
            case 11:
                return;
            case 12:
                int i3 = CapturePipeline.$r8$clinit;
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                return;
            case 15:
                int i4 = AlarmManagerSchedulerBroadcastReceiver.a;
                // falls through
            case 13:
            case 14:
                return;
            case 16:
                EglBase10Impl.EglConnection.a();
                return;
            // Action 16 uses the EGL10 connection. Every value above 16 lands here and uses EGL14.
            default:
                EglBase14Impl.EglConnection.a();
                return;
        }
    }
}
