package app.listeners;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import app.logging2.Logger2;
import ble.BleDeviceHelper;

/**
 * Listener of the earphone's classic and BLE connection: BleDeviceHelper keeps one for the scan,
 * one for the classic (A2DP/headset) connection and one for the BLE connection. It reports each
 * change to the log under the BLEDeviceHelper tag, as the connecting and disconnecting states do,
 * and a connected or disconnected earphone (a name of BleDeviceHelper.deviceNames) sets
 * BleDeviceHelper.connectedData. kind tells which of them it is; flag is kept as given.
 */
public final class ConnectedDevicesListener {
    public final int kind;
    public final int flag;

    public ConnectedDevicesListener(int kind, int flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public final void onConnected(BluetoothDevice device) {
        Logger2.log("BLEDeviceHelper", "onConnected", device == null ? null : device.getAddress());
        if (isEarphone(device)) BleDeviceHelper.connectedData.postValue(true);
    }

    public final void onDisconnected(BluetoothDevice device) {
        Logger2.log("BLEDeviceHelper", "onDisConnected", device == null ? null : device.getAddress());
        if (isEarphone(device)) BleDeviceHelper.connectedData.postValue(false);
    }

    public final void onConnectedDevices(List<BluetoothDevice> devices) {
        Logger2.log("BLEDeviceHelper", "onConnectedDevices", devices == null ? 0 : devices.size());
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                if (isEarphone(device)) BleDeviceHelper.connectedData.postValue(true);
            }
        }
    }

    private static boolean isEarphone(BluetoothDevice device) {
        return device != null && BleDeviceHelper.INSTANCE.getDeviceNames().contains(device.getName());
    }
}
