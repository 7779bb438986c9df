package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Intent;

import app.bluetooth.BluetoothStateReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 4 of the devices part: scanning from BluetoothAddDeviceActivity sets up Bluetooth, which
// registers the earphone's state receiver (kind 0 of the merged DispatchReceiver) for headset changes.
@RunWith(RobolectricTestRunner.class)
public class EarphoneReceiverTest {
    @Test
    public void scanRegistersTheEarphoneReceiver() {
        BluetoothAddDeviceActivity a = Robolectric.buildActivity(BluetoothAddDeviceActivity.class).setup().get();
        a.getMBinding().scanInclude.getRescanButton().performClick();
        boolean registered = false;
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))) {
            registered |= r instanceof BluetoothStateReceiver;
        }
        assertTrue(registered);
    }
}
