/*
 * Drives EarphoneInfoActivity against an EarphonePeer that EarphoneConnectTest's helpers put in
 * range and connect through a scan, so the screen starts with a live connection and the peer's
 * preset versions and levels. The test first checks what the screen shows. It then flips the mode
 * switch and checks both the peer and the stored preference. Last, it taps the off icon and
 * confirms the dialog. The steps run in order because the off step needs the connection that the
 * earlier steps left up.
 */
package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import ai.braw.number.ServerLogin;
import androidx.databinding.DataBindingUtil;
import app.binding2.BaseDialogBinding;
import app.util.ConfigStoreKt;
import app.util.DataStoresKt;
import ble.BleBoxAndEarphoneVersion;
import ble.BleDeviceHelper;
import ble.VersionData;
import com.aiphone.secondphonenumber.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.earphone.EarphonePeer;

import static org.robolectric.Shadows.shadowOf;

// EarphoneInfoActivity, with the added earphone connected, reads and
// shows its battery levels and version; turning the AI mode switch off reaches the earphone and is kept for the next visit; the
// off icon, once confirmed, forgets the earphone, sends it the off command and closes the screen.
@RunWith(RobolectricTestRunner.class)
public class EarphoneInfoActivityTest {
    @Test
    public void modeChangeReachesTheEarphoneAndOffDisconnects() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EarphonePeer earphone = EarphoneConnectTest.earphoneInRange();
        earphone.earphoneVersion = new int[] {1, 2, 3};
        earphone.caseVersion = new int[] {2, 0, 5};
        earphone.caseLevel = 55;
        earphone.leftLevel = 80;
        earphone.rightLevel = 15;
        EarphoneConnectTest.addThroughScan(earphone);

        // Idling after setup lets the version request and its answer run, so the combined earphone
        // and case versions are in the helper's data before the assertions.
        EarphoneInfoActivity a = Robolectric.buildActivity(EarphoneInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new BleBoxAndEarphoneVersion(new VersionData(1, 2, 3), new VersionData(2, 0, 5)),
                BleDeviceHelper.INSTANCE.getErrorData().getValue());
        // Applies pending bindings so the text views hold the bound values; earphone version 1,2,3
        // and case version 2,0,5 are expected to show as 1.23.205.
        a.getMBinding().executePendingBindings();
        assertEquals("80%", a.getMBinding().statusText.getText().toString());
        assertEquals("15%", a.getMBinding().hintText.getText().toString());
        assertEquals("55%", a.getMBinding().modelText.getText().toString());
        assertEquals("1.23.205", a.getMBinding().serialText.getText().toString());

        assertTrue(a.getMBinding().modeSwitch.isChecked());
        a.getMBinding().modeSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(earphone.asrOn);
        // The preference write is asynchronous, so the test waits until the key, read with default
        // true, turns false; the second activity built next must then read the saved value.
        ServerLogin.waitFor(() -> !DataStoresKt.getPreference(ConfigStoreKt.getDataStore2(app), "key_ble_box_asr_status", true));
        assertFalse(Robolectric.buildActivity(EarphoneInfoActivity.class).setup().get().getMBinding().modeSwitch.isChecked());

        a.getMBinding().callIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BaseDialogBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmView.performClick();
        // Advances the main looper 400 ms so posted and delayed work from the confirm runs before
        // the frame and the disconnect are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(earphone.frames.toString(), earphone.frames.contains("FF020F01"));
        assertEquals(false, BleDeviceHelper.connectedData.getValue());
        assertTrue(a.isFinishing());
    }
}
