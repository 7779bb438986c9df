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

import ble.BleDeviceHelper;
import ble.ConnectionState;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.earphone.EarphonePeer;

// Job 1 of the devices part: once the earphone's headset link is up, BluetoothAddDeviceActivity scans
// (ble/BleManager), the earphone's advertisement is connected over GATT, its services are found, the
// screen shows the success view and asks the earphone for its battery (command 08, frame FF020801).
@RunWith(RobolectricTestRunner.class)
public class EarphoneConnectTest {
    @Test
    public void scannedEarphoneConnectsAndIsAskedForBattery() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        EarphonePeer earphone = new EarphonePeer("11:22:33:44:55:66", "Example Pod P1");

        BluetoothAddDeviceActivity a = Robolectric.buildActivity(BluetoothAddDeviceActivity.class).setup().get();
        BleDeviceHelper.connectedData.setValue(true);
        // The scanner the app started hears the earphone's advertisement.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, earphone.advertisement());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(ConnectionState.CONNECTED, BleDeviceHelper.connectionStatusData.getValue().connectStatus);
        assertEquals(View.VISIBLE, a.getMBinding().successInclude.getRoot().getVisibility());
        assertTrue(earphone.frames.toString(), earphone.frames.contains("FF020801"));
    }
}
