package ai.braw.number.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ServiceLoader;

import ai.braw.common.widget.AIEditText;
import ai.braw.number.ServerLogin;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.DialogInfoBinding;
import app.databinding.VoiceMailBaseBinding;
import app.info.INumberModule;
import com.aiphone.secondphonenumber.R;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// From the numbers list (ManageNumbersActivity) into a number's settings,
// each change made on a settings screen is saved to the server stand-in and, handed back as that
// screen's result, shows on the settings screen at once; change number leads to the number chooser
// in change mode with the old number, and a number taken there becomes the user's number at the server.
@RunWith(RobolectricTestRunner.class)
public class NumberSettingsTest extends ServerLogin.WithServer {
    public static final String NUM = "12015550100";

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void toggle(View switchBar) {
        switchBar.findViewById(R.id.ivSwitch).performClick();
    }

    /** The numbers list, as the app opens it (INumberModule), and the settings of its first number. */
    public static NumberSettingsActivity settingsFromList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLoader.load(INumberModule.class).iterator().next().openManageNumbers(host);
        ManageNumbersActivity list = open(ManageNumbersActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView rows = list.getBinding().numberList;
        ServerLogin.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        NumberSettingsActivity settings = open(NumberSettingsActivity.class, shadowOf(list).getNextStartedActivity());
        ServerLogin.waitFor(() -> settings.fSwitch != null);
        return settings;
    }

    /** Hands the result the opened screen set back to the settings screen, as the system does when it closes. */
    static void returnTo(Activity settings, Intent opened, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(settings).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The number chooser from its start page: continue, then area code 212; returns the intent of its numbers list. */
    public static Intent toNumbersOf212(ai.braw.number.choose.StartNumChooseActivity start) throws Exception {
        start.findViewById(R.id.continueTv).performClick();
        ai.braw.number.choose.NumChooseAreaCodeActivity area = open(ai.braw.number.choose.NumChooseAreaCodeActivity.class,
                shadowOf(start).getNextStartedActivity());
        ServerLogin.waitFor(() -> "212".contentEquals(area.areaCodeText2.getText()));
        area.areaCodeText2.performClick();
        Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ai.braw.number.choose.NumChooseListActivity.class.getName(), toList.getComponent().getClassName());
        return toList;
    }

    /** The numbers list opened: its first number tapped and taken with the dialog's confirm button; returns that number. */
    public static String takeFirstNumber(Intent toList) throws Exception {
        ai.braw.number.choose.NumChooseListActivity list = open(ai.braw.number.choose.NumChooseListActivity.class, toList);
        ServerLogin.waitFor(() -> list.findViewById(R.id.recycle) instanceof RecyclerView
                && ((RecyclerView) list.findViewById(R.id.recycle)).getAdapter() != null);
        RecyclerView numbers = list.findViewById(R.id.recycle);
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 4000);
        String number = ((app.number.choose.NumberListAdapter) numbers.getAdapter()).items.get(0).getPhNum();
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        numbers.getChildAt(0).performClick();
        ServerLogin.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ((DialogInfoBinding) DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView))).confirmButton.performClick();
        ServerLogin.waitFor(list::isFinishing);
        return number;
    }

    @Test
    public void forwardingAndVoicemailAreSavedAndShown() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + NUM + "\"}");
        JsonObject number = s.user.numbers.get(0);
        NumberSettingsActivity settings = settingsFromList();

        // Call forwarding switched on, then the forward number saved from the forwarding screen.
        settings.getBinding().callForwarding.performClick();
        Intent toForwarding = shadowOf(settings).getNextStartedActivity();
        NumSettingCallForwardingActivity forwarding = open(NumSettingCallForwardingActivity.class, toForwarding);
        toggle(forwarding.findViewById(R.id.call_forward));
        ServerLogin.waitFor(() -> number.get("fSwitch").getAsInt() == 1);
        assertEquals(1, number.get("fSwitch").getAsInt());
        // The forward number row shows when the screen opens with forwarding on: opened again.
        forwarding.onBackPressed();
        returnTo(settings, toForwarding, forwarding);
        String on = settings.getString(R.string.on);
        assertEquals(on, settings.getBinding().callForwarding.getTvRightContent().getText().toString());
        forwarding = open(NumSettingCallForwardingActivity.class, toForwarding);
        forwarding.forwardNumBar.performClick();
        NumSettingSaveForwardNumActivity save = open(NumSettingSaveForwardNumActivity.class, shadowOf(forwarding).getNextStartedActivity());
        AIEditText input = save.findViewById(R.id.editNumberName);
        input.getBinding().inputField.setText("4155550199");
        ServerLogin.waitFor(() -> input.getInputText().equals("4155550199"));
        save.findViewById(R.id.tvRight).performClick();
        ServerLogin.waitFor(save::isFinishing);
        assertEquals("14155550199", number.getAsJsonObject("fDetail").get("fNum").getAsString());
        // Switched off on the screen opened anew: the row hides at once, and the title bar's back
        // button hands the new state back to the settings screen.
        settings.getBinding().callForwarding.performClick();
        Intent toSwitchOff = shadowOf(settings).getNextStartedActivity();
        NumSettingCallForwardingActivity off = open(NumSettingCallForwardingActivity.class, toSwitchOff);
        toggle(off.findViewById(R.id.call_forward));
        ServerLogin.waitFor(() -> off.forwardNumBar.getVisibility() == View.GONE);
        assertEquals(0, number.get("fSwitch").getAsInt());
        assertEquals(View.GONE, off.forwardNumBar.getVisibility());
        off.findViewById(R.id.num_name_title).findViewById(R.id.ivBack).performClick();
        returnTo(settings, toSwitchOff, off);
        assertEquals(settings.getString(R.string.off), settings.getBinding().callForwarding.getTvRightContent().getText().toString());

        // Voicemail switched on.
        settings.getBinding().voicemail.performClick();
        Intent toVoicemail = shadowOf(settings).getNextStartedActivity();
        NumSettingVoicemailActivity voicemail = open(NumSettingVoicemailActivity.class, toVoicemail);
        toggle(((VoiceMailBaseBinding) voicemail.mBinding).voiceMailSwitch);
        // The screen keeps the switch state once the server has answered.
        ServerLogin.waitFor(() -> number.get("vmSwitch").getAsInt() == 1 && Integer.valueOf(1).equals(voicemail.vmSwitch));
        assertEquals(1, number.get("vmSwitch").getAsInt());
        ((VoiceMailBaseBinding) voicemail.mBinding).titleBar.findViewById(R.id.ivBack).performClick();
        returnTo(settings, toVoicemail, voicemail);
        assertEquals(on, settings.getBinding().voicemail.getTvRightContent().getText().toString());
    }

    @Test
    public void voicemailGreetingSaveThatFailsOnTheNetworkIsShown() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + NUM + "\"}");
        Intent toVoicemail = new Intent(RuntimeEnvironment.getApplication(), NumSettingVoicemailActivity.class)
                .putExtra("voice_mail_target_num", NUM);
        NumSettingVoicemailActivity voicemail = open(NumSettingVoicemailActivity.class, toVoicemail);
        // The screen's first load has answered: the list holds the create entry.
        ServerLogin.waitFor(() -> !voicemail.voicemailList.isEmpty());
        // The server can't be reached when the screen saves the default greeting (as switching
        // voicemail on does): the network error shows.
        server.stop();
        try {
            voicemail.getMViewModel().upLoadItemCheck(true, true, null);
            String error = voicemail.getString(R.string.net_error_network);
            ServerLogin.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(error, ShadowToast.getTextOfLatestToast());
        } finally {
            server.start();
            app.network3.TokenInterceptor.setBaseUrls(server.url(), server.url());
        }
    }

    @Test
    public void changeNumberOpensTheChooserWithTheOldNumber() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + NUM + "\"}");
        NumberSettingsActivity settings = settingsFromList();
        // Change number shows the free changes the server has left; continue opens the chooser.
        settings.getBinding().changeNumBtn.performClick();
        NumSettingChangeNumActivity change = open(NumSettingChangeNumActivity.class, shadowOf(settings).getNextStartedActivity());
        TextView chances = change.findViewById(R.id.free_chances);
        ServerLogin.waitFor(() -> chances.getText().toString().endsWith("1"));
        assertEquals("Free changes: 1", chances.getText().toString());
        change.findViewById(R.id.continueTv).performClick();
        Intent toStart = shadowOf(change).getNextStartedActivity();
        assertEquals(NUM, toStart.getStringExtra("old_number"));
        ai.braw.number.choose.StartNumChooseActivity start = open(ai.braw.number.choose.StartNumChooseActivity.class, toStart);
        Intent toList = toNumbersOf212(start);
        assertTrue(toList.getBooleanExtra("NumChooseListActivity", false));
        assertEquals(NUM, toList.getStringExtra("need_change_old_number"));

        // A number taken there: the server moves the user to it (the old number goes in its national form).
        String taken = takeFirstNumber(toList);
        assertEquals(taken, s.user.numbers.get(0).get("phNum").getAsString());
        assertEquals(1, s.user.numbers.size());
    }
}
