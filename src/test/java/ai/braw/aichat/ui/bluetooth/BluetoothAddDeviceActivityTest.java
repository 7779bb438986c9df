/*
 * Takes a real path into the earbuds screen: the face-to-face screen's popup opens the add-device
 * activity. A headset-connected broadcast makes that activity start a BLE scan. The test feeds two
 * advertisements into every registered scan callback and checks that only the earphone gets a GATT
 * link and written frames. Confirming then sends the earphone's address to the server and opens
 * the earphone info screen with a zero amount.
 */
package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Set;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivityTest;
import ai.braw.number.ServerLogin;
import ble.BleDeviceHelper;
import ble.BleManager;
import ble.ConnectionState;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.earphone.EarphonePeer;

// From the face-to-face screen's "more" menu (earbuds): BluetoothAddDeviceActivity
// opens; once the earphone's headset link is up (the system's broadcast) it scans; of two advertised devices
// only the earphone is connected; confirming exchanges the earphone's address with the server (stand-in: no
// earphone right bought), which opens EarphoneInfoActivity with no credits granted.
@RunWith(RobolectricTestRunner.class)
public class BluetoothAddDeviceActivityTest extends ServerLogin.WithServer {
    @Test
    public void onlyTheEarphoneIsConnectedAndItsAddressIsExchanged() throws Exception {
        new ServerLogin();
        Application app = RuntimeEnvironment.getApplication();
        EarphonePeer earphone = EarphoneConnectTest.earphoneInRange();
        // A second advertising device, at an address different from the earphone's, that must not
        // be chosen.
        EarphonePeer speaker = new EarphonePeer("AA:BB:CC:DD:EE:01", "Kitchen Speaker");
        NewZalvoNiaActivity face = NewZalvoNiaActivityTest.openFromMainTab();
        face.getMBinding().more.performClick();
        // The "more" menu shows as a popup window, read here from the shadow application; its
        // earbuds item opens the add screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.earbuds).performClick();
        ServerLogin.waitFor(() -> shadowOf(face).peekNextStartedActivity() != null);
        Intent add = shadowOf(face).getNextStartedActivity();
        assertEquals(BluetoothAddDeviceActivity.class.getName(), add.getComponent().getClassName());
        BluetoothAddDeviceActivity a = Robolectric.buildActivity(BluetoothAddDeviceActivity.class, add).setup().get();

        // The broadcast names the earphone as the headset device that just connected.
        app.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, earphone.device)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // Callbacks registered on the shadow scanner. A non-empty set shows the broadcast started
        // a scan.
        Set<ScanCallback> scans = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks();
        assertFalse(scans.isEmpty());
        for (ScanCallback scan : scans) {
            // The speaker is reported first, so the earphone is picked even though it is not the
            // first device seen.
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, speaker.advertisement());
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, earphone.advertisement());
        }
        // Gives the connection and the frames it writes 600 ms of looper time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ConnectionState.CONNECTED, BleDeviceHelper.connectionStatusData.getValue().connectStatus);
        // The GATT link is to the earphone's address, not to the speaker's.
        assertEquals("11:22:33:44:55:66", BleManager.gatt.getDevice().getAddress());
        assertTrue(speaker.frames.isEmpty());
        // The earphone's frame list is passed as the failure message, so a mismatch shows what was
        // actually written.
        assertTrue(earphone.frames.toString(), earphone.frames.contains("FF020801"));

        a.getMBinding().successInclude.getConfirmButton().performClick();
        ServerLogin.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The address sent for the exchange is the earphone's.
        assertEquals("11:22:33:44:55:66", server.lastBodies.get("/aiphone/blue-tooth/exchange").get("blueMac").getAsString());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EarphoneInfoActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail. The delta of 0 demands exactly zero.
        assertEquals(0.0, next.getDoubleExtra("amount", -1), 0.0);
    }
}
