package ai.braw.number.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ai.braw.number.ServerLogin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A number's name changed in NumSettingNumNameActivity (opened from the
// number's settings) is saved to the server stand-in and, handed back as its result, shows on the
// settings screen at once. Save (the title bar's right text) can be tapped once a name is typed.
@RunWith(RobolectricTestRunner.class)
public class NumberNameTest extends ServerLogin.WithServer {
    @Test
    public void renamedNumberShowsOnTheSettingsAtOnce() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"12015550100\"}");
        NumberSettingsActivity settings = NumberSettingsTest.settingsFromList();

        settings.getBinding().numbername.performClick();
        Intent toName = shadowOf(settings).getNextStartedActivity();
        assertEquals(NumSettingNumNameActivity.class.getName(), toName.getComponent().getClassName());
        NumSettingNumNameActivity name = Robolectric.buildActivity(NumSettingNumNameActivity.class, toName).setup().get();
        name.editNumberName.getBinding().inputField.setText("Office");
        ServerLogin.waitFor(() -> name.editNumberName.getInputText().equals("Office"));
        assertTrue("Save can be tapped once a name is typed", name.findViewById(com.aiphone.secondphonenumber.R.id.tvRight).isClickable());
        name.findViewById(com.aiphone.secondphonenumber.R.id.tvRight).performClick();
        ServerLogin.waitFor(name::isFinishing);
        assertEquals("Office", s.user.numbers.get(0).get("showName").getAsString());
        NumberSettingsTest.returnTo(settings, toName, name);
        assertEquals("Office", settings.getBinding().numbername.getTvRightContent().getText().toString());
    }
}
