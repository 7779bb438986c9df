/*
 * Records profile proxy callbacks in the shared BluetoothHelper. The headset proxy (profile 1) and
 * the A2DP proxy (profile 2) are stored on connect and cleared on disconnect. A report needs both
 * profiles to have connected, the helper to be initialized and a callback to be set; once that
 * holds, each connect builds one list of connected devices from both proxies and passes it to the
 * callback. A disconnect also turns BleDeviceHelper.connectedData from true to false.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import ble.BleDeviceHelper;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ConnectedDevicesListener;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileProxyListener implements BluetoothProfile.ServiceListener {
    public final BluetoothHelper helper;

    public ProfileProxyListener(BluetoothHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        // A null proxy fails here, before any helper state changes.
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        BluetoothHelper helper2 = this.helper;
        helper2.getClass();
        Log.i("BluetoothHelper", "onServiceConnected profile=" + profile);
        // 1 and 2 are BluetoothProfile.HEADSET and A2DP. Any other profile stores nothing, but the
        // report below still runs if both flags are already set.
        if (profile == 1) {
            helper2.headsetProxy = (BluetoothHeadset) proxy;
            helper2.headsetConnected = true;
        } else if (profile == 2) {
            helper2.a2dpProxy = (BluetoothA2dp) proxy;
            helper2.a2dpConnected = true;
        }
        // Report the connected devices once both profile proxies are available.
        if (helper2.a2dpConnected && helper2.headsetConnected && helper2.initialized && helper2.callback != null) {
            // The two lists are merged so that a device on both profiles is reported once.
            ArrayList devices = new ArrayList();
            BluetoothA2dp bluetoothA2dp = helper2.a2dpProxy;
            if (bluetoothA2dp != null) {
                List<BluetoothDevice> connectedDevices = bluetoothA2dp.getConnectedDevices();
                if (connectedDevices != null && connectedDevices.size() > 0) {
                    devices.addAll(connectedDevices);
                }
            }
            BluetoothHeadset bluetoothHeadset = helper2.headsetProxy;
            List<BluetoothDevice> connectedDevices2 = bluetoothHeadset != null ? bluetoothHeadset.getConnectedDevices() : null;
            if (connectedDevices2 != null && connectedDevices2.size() > 0) {
                for (BluetoothDevice device : connectedDevices2) {
                    // A2DP devices come first, and a headset device equal to one already listed is
                    // skipped, so A2DP [X] with headset [X, Y] gives [X, Y].
                    if (!devices.contains(device)) {
                        devices.add(device);
                    }
                }
            }
            ConnectedDevicesListener listener = helper2.callback;
            if (listener != null) {
                // Called even when both lists are empty, with an empty list.
                listener.onConnectedDevices(devices);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        BluetoothHelper helper2 = this.helper;
        helper2.getClass();
        Log.i("BluetoothHelper", "onServiceDisconnected profile=" + profile);
        androidx.lifecycle.MutableLiveData<Boolean> connectedData = BleDeviceHelper.connectedData;
        if (Intrinsics.areEqual(connectedData.getValue(), Boolean.TRUE)) {
            connectedData.postValue(Boolean.FALSE);
        }
        // Only the proxy is cleared and the connected flags stay set, so a later connect of either
        // profile reports again, with nothing from the cleared proxy.
        if (profile == 1) {
            helper2.headsetProxy = null;
        } else if (profile == 2) {
            helper2.a2dpProxy = null;
        }
    }
}
