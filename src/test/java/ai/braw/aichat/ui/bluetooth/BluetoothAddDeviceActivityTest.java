package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ai.braw.number.ServerLogin;
import ble.BleDeviceHelper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 1 of the devices part: the paired earphone's address is confirmed on BluetoothAddDeviceActivity;
// the app exchanges it with the server (stand-in: no earphone right bought) and opens
// EarphoneInfoActivity with no credits granted.
@RunWith(RobolectricTestRunner.class)
public class BluetoothAddDeviceActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        ServerLogin.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerLogin.stop();
    }

    @Test
    public void confirmedEarphoneIsExchangedAndInfoOpens() throws Exception {
        new ServerLogin();
        BluetoothAddDeviceActivity a = Robolectric.buildActivity(BluetoothAddDeviceActivity.class).setup().get();
        BleDeviceHelper.pairingData.setValue("11:22:33:44:55:66");
        a.getMBinding().successInclude.getConfirmButton().performClick();
        ServerLogin.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EarphoneInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0.0, next.getDoubleExtra("amount", -1), 0.0);
    }
}
