package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import ai.braw.number.ServerLogin;
import app.util.ConfigStoreKt;
import app.util.DataStoresKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 2 of the devices part: on EarphoneInfoActivity the earphone's AI mode switch starts on, and
// turning it off is kept for the next visit.
@RunWith(RobolectricTestRunner.class)
public class EarphoneInfoActivityTest {
    @Test
    public void modeSwitchIsKept() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EarphoneInfoActivity a = Robolectric.buildActivity(EarphoneInfoActivity.class).setup().get();
        assertTrue(a.getMBinding().modeSwitch.isChecked());
        a.getMBinding().modeSwitch.performClick();
        ServerLogin.waitFor(() -> !DataStoresKt.getPreference(ConfigStoreKt.getDataStore2(app), "key_ble_box_asr_status", true));
        assertEquals(false, DataStoresKt.getPreference(ConfigStoreKt.getDataStore2(app), "key_ble_box_asr_status", true));

        EarphoneInfoActivity again = Robolectric.buildActivity(EarphoneInfoActivity.class).setup().get();
        assertFalse(again.getMBinding().modeSwitch.isChecked());
    }
}
