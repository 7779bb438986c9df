// Stand-in for the translation earphone (a device, not rebuilt), tests only: a plain GATT peer that records what
// the app writes to it through Robolectric's Bluetooth shadows and answers the queries among them by notification.
package stubs.earphone;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for the translation earphone's BLE side (the device itself is not rebuilt). Under
 * Robolectric's Bluetooth shadows it advertises its name and real MAC (manufacturer data, id 1494),
 * accepts the app's GATT connection, offers one service with a writable characteristic (the app
 * writes its "FF" command frames there) and a notifying one, and keeps every frame written, as hex.
 * It answers what it is asked, framed like the app's frames with the command first: the battery
 * query (08) with its case, left and right levels, the version query (11) with its earphone and case
 * versions; the switch command (01) sets its speech recognition on or off.
 */
public final class EarphonePeer {
    public static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID RX = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID TX = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public final String name;
    public final byte[] mac;
    /** Frames the app wrote, in order, as upper-case hex ("FF020801"). */
    public final List<String> frames = new ArrayList<>();
    /** The device's own state: battery levels (percent), versions (three parts), speech recognition. */
    public int caseLevel, leftLevel, rightLevel;
    public int[] earphoneVersion = {0, 0, 0}, caseVersion = {0, 0, 0};
    public boolean asrOn = true;
    private BluetoothGattCharacteristic tx;
    private BluetoothGattCallback app;

    public EarphonePeer(String address, String name) {
        this.name = name;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        String[] parts = address.split(":");
        mac = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** The advertisement a scan sees: complete local name, then manufacturer data 1494 = the MAC. */
    public ScanResult advertisement() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ad.write(nameBytes.length + 1);
        ad.write(0x09);
        ad.write(nameBytes, 0, nameBytes.length);
        ad.write(mac.length + 3);
        ad.write(0xFF);
        ad.write(1494 & 0xFF);
        ad.write(1494 >> 8);
        ad.write(mac, 0, mac.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), -50, System.nanoTime());
    }

    /** Answers one frame the app wrote ("FF", count, command, data), once the write has completed. */
    private void answer(BluetoothGatt gatt, byte[] frame) {
        if (frame.length < 3 || (frame[0] & 0xFF) != 0xFF) {
            return;
        }
        int command = frame[2] & 0xFF;
        byte[] reply;
        if (command == 0x08) {
            reply = new byte[] {(byte) 0xFF, 4, 0x08, (byte) caseLevel, (byte) leftLevel, (byte) rightLevel};
        } else if (command == 0x11) {
            reply = new byte[] {(byte) 0xFF, 7, 0x11, (byte) earphoneVersion[0], (byte) earphoneVersion[1],
                    (byte) earphoneVersion[2], (byte) caseVersion[0], (byte) caseVersion[1], (byte) caseVersion[2]};
        } else {
            if (command == 0x01 && frame.length > 3) {
                asrOn = frame[3] == 1;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            tx.setValue(reply);
            app.onCharacteristicChanged(gatt, tx);
        });
    }

    private void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        tx = new BluetoothGattCharacteristic(TX,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(tx);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                StringBuilder hex = new StringBuilder();
                for (byte b : c.getValue()) {
                    hex.append(String.format("%02X", b));
                }
                frames.add(hex.toString());
                answer(g, c.getValue());
                app.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                app.onCharacteristicChanged(g, c);
            }
        });
        // The earphone answers the connect once the app's connectGatt call has returned.
        new Handler(Looper.getMainLooper()).post(
                () -> shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }
}
