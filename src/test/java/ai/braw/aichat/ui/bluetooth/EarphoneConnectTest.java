package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import ble.BleBoxEarphoneElectricityData;
import ble.BleDeviceHelper;
import ble.ConnectionState;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.earphone.EarphonePeer;

// Once the earphone's headset link is up, BluetoothAddDeviceActivity scans
// (ble/BleManager), the earphone's advertisement is connected over GATT, its services are found, the
// screen shows the success view and asks the earphone for its battery (command 08, frame FF020801);
// the earphone's answer (a notification) is read into the battery levels the app's screens observe.
@RunWith(RobolectricTestRunner.class)
public class EarphoneConnectTest {
    /** An earphone in range, with Bluetooth on and its permissions granted. */
    static EarphonePeer earphoneInRange() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        return new EarphonePeer("11:22:33:44:55:66", "Example Pod P1");
    }

    /** Adds the earphone as a user does: BluetoothAddDeviceActivity scans and connects what it hears. */
    static BluetoothAddDeviceActivity addThroughScan(EarphonePeer earphone) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothAddDeviceActivity a = Robolectric.buildActivity(BluetoothAddDeviceActivity.class).setup().get();
        BleDeviceHelper.connectedData.setValue(true);
        // The scanner the app started hears the earphone's advertisement.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, earphone.advertisement());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return a;
    }

    @Test
    public void scannedEarphoneConnectsAndReportsItsBattery() {
        EarphonePeer earphone = earphoneInRange();
        earphone.caseLevel = 90;
        earphone.leftLevel = 55;
        earphone.rightLevel = 18;

        BluetoothAddDeviceActivity a = addThroughScan(earphone);

        assertEquals(ConnectionState.CONNECTED, BleDeviceHelper.connectionStatusData.getValue().connectStatus);
        assertEquals(View.VISIBLE, a.getMBinding().successInclude.getRoot().getVisibility());
        assertTrue(earphone.frames.toString(), earphone.frames.contains("FF020801"));
        assertEquals(new BleBoxEarphoneElectricityData(90, 55, 18), BleDeviceHelper.INSTANCE.getDiscoveringData().getValue());
    }
}
