/*
 * Checks that the Bluetooth setup started by a rescan registers a BluetoothStateReceiver for
 * headset connection changes. It then checks that a headset-connected broadcast for a device
 * produces the connect listener's log line. The receiver lookup and the log scan each pass on any
 * one match among all entries.
 */
package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import app.bluetooth.BluetoothStateReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Scanning from BluetoothAddDeviceActivity sets up Bluetooth, which
// registers the earphone's state receiver (kind 0 of the merged DispatchReceiver) for headset changes;
// the system's "headset connected" broadcast then reaches the app's connect listener.
@RunWith(RobolectricTestRunner.class)
public class EarphoneReceiverTest {
    @Test
    public void headsetBroadcastReachesTheConnectListener() {
        BluetoothAddDeviceActivity a = Robolectric.buildActivity(BluetoothAddDeviceActivity.class).setup().get();
        // The rescan is what starts Bluetooth setup; without this click no receiver is expected
        // for the headset action.
        a.getMBinding().scanInclude.getRescanButton().performClick();
        boolean registered = false;
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))) {
            registered |= r instanceof BluetoothStateReceiver;
        }
        assertTrue(registered);

        BluetoothDevice earphone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66");
        // The broadcast carries the device and STATE_CONNECTED; idling the main looper delivers it
        // before the logs are read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, earphone)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        boolean reached = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log items may have a null message, so those are skipped; the expected text includes
            // the device's address.
            reached |= item.msg != null && item.msg.contains("onConnected 11:22:33:44:55:66");
        }
        assertTrue(reached);
    }
}
