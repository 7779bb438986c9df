package ai.braw.number.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ai.braw.number.ServerLogin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 2 of the numbers part: a number's name changed in NumSettingNumNameActivity is saved to the
// server stand-in and shows again when NumberSettingsActivity loads the number's detail.
@RunWith(RobolectricTestRunner.class)
public class NumberNameTest extends ServerLogin.WithServer {
    @Test
    public void renamedNumberComesBackFromServer() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"12015550100\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NumberSettingsActivity.class).putExtra("NUM", "12015550100");
        NumberSettingsActivity settings = Robolectric.buildActivity(NumberSettingsActivity.class, open).setup().get();
        ServerLogin.waitFor(() -> settings.fSwitch != null);

        settings.getBinding().numbername.performClick();
        Intent toName = shadowOf(settings).getNextStartedActivity();
        assertEquals(NumSettingNumNameActivity.class.getName(), toName.getComponent().getClassName());
        NumSettingNumNameActivity name = Robolectric.buildActivity(NumSettingNumNameActivity.class, toName).setup().get();
        name.editNumberName.getBinding().inputField.setText("Office");
        ServerLogin.waitFor(() -> name.editNumberName.getInputText().equals("Office"));
        name.findViewById(com.aiphone.secondphonenumber.R.id.tvRight).performClick();
        ServerLogin.waitFor(name::isFinishing);
        assertEquals("Office", s.user.numbers.get(0).get("showName").getAsString());

        NumberSettingsActivity again = Robolectric.buildActivity(NumberSettingsActivity.class, open).setup().get();
        ServerLogin.waitFor(() -> again.fSwitch != null);
        assertEquals("Office", again.getBinding().numbername.getTvRightContent().getText().toString());
    }
}
