package app.listeners;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import app.logging2.Logger2;

/**
 * Listener of the earphone's classic and BLE connection: BleDeviceHelper keeps one for the scan,
 * one for the classic (A2DP/headset) connection and one for the BLE connection. It reports each
 * change to the log under the BLEDeviceHelper tag, as the connecting and disconnecting states do.
 * kind tells which of them it is; flag is kept as given.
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
    }

    public final void onDisconnected(BluetoothDevice device) {
        Logger2.log("BLEDeviceHelper", "onDisConnected", device == null ? null : device.getAddress());
    }

    public final void onConnectedDevices(List<BluetoothDevice> devices) {
        Logger2.log("BLEDeviceHelper", "onConnectedDevices", devices == null ? 0 : devices.size());
    }
}
