package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayDeque;

import app.logging2.Logger2;

/**
 * The GATT callback of the earphone connection (BleManager.gattCallback) and its outgoing message
 * queue. Messages are hex strings (BleDeviceHelper.sendMessage2 builds "FF" + count + items); they
 * are written one at a time to BleManager.rxCharacteristic, the next one after the previous write
 * completed.
 */
public final class WriteQueue extends BluetoothGattCallback {
    public final ArrayDeque<String> messages = new ArrayDeque<>();

    /** Writes the next queued message, or clears BleManager.isSending when none is left. */
    public final void sendNext() {
        BluetoothGatt gatt = BleManager.gatt;
        BluetoothGattCharacteristic characteristic = BleManager.rxCharacteristic;
        String message = messages.poll();
        if (message == null || gatt == null || characteristic == null) {
            BleManager.isSending = false;
            return;
        }
        BleManager.isSending = true;
        characteristic.setValue(hexToBytes(message));
        if (!gatt.writeCharacteristic(characteristic)) {
            Logger2.log("BLEManager", "writeCharacteristic failed: " + message);
            BleManager.isSending = false;
        }
    }

    /** Drops every waiting message after a stalled write, so later messages are sent again. */
    public final void drain() {
        messages.clear();
        BleManager.isSending = false;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Logger2.log("BLEManager", "onConnectionStateChange status=" + status + " newState=" + newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            BleManager.gatt = gatt;
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            BleManager.isConnecting = false;
            drain();
            BleDeviceHelper.INSTANCE.getConnectionStatus().postValue(false);
        }
    }

    /**
     * Takes the first writable characteristic as rx (the app writes to it) and the first notifying
     * one as tx (the earphone notifies on it), then reports the discovery outcome.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        boolean success = status == BluetoothGatt.GATT_SUCCESS;
        if (success) {
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    int properties = characteristic.getProperties();
                    if (BleManager.rxCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        BleManager.rxCharacteristic = characteristic;
                    }
                    if (BleManager.txCharacteristic == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        BleManager.txCharacteristic = characteristic;
                        gatt.setCharacteristicNotification(characteristic, true);
                    }
                }
            }
            success = BleManager.rxCharacteristic != null;
        }
        new GattServiceDiscoveryHandler(gatt, 0).invoke(success);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        BleManager.isSending = false;
        sendNext();
    }

    /** The earphone's answers arrive as notifications on tx; BleMessageParser reads them. */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BleMessageParser.parse(characteristic.getValue());
    }

    /** "FF0101" gives {0xFF, 0x01, 0x01}; an odd last digit is dropped. */
    static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
