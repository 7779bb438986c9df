/*
 * Drives the app from a fresh launch to the dial pad with the user's credits set to zero at both
 * the test server and the app, then dials a number and presses call. It scans every dialog shown
 * so far for the one whose custom view holds a DialogBaseBinding2, checks that its confirm button
 * reads "Add credit now", taps it, and expects the dial screen to start GetCreditsActivity and the
 * dialog to close.
 */
package ai.braw.aicall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.binding.CallDialBaseBinding;
import app.binding2.DialogBaseBinding2;
import app.binding4.MainBindingBase;
import app.callrecord.AiCallRecordFragment;
import com.aiphone.secondphonenumber.R;
import subscribe.GetCreditsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// From the app's start, a call dialled with no credits left shows "Insufficient balance"; its
// "Add credit now" button opens the credits page.
@RunWith(RobolectricTestRunner.class)
public class AddCreditTest extends ServerLogin.WithServer {
    @Test
    public void addCreditNowOpensTheCreditsPage() throws Exception {
        FreshApp.reset();
        ServerLogin login = new ServerLogin();
        // The dial and call path needs the microphone permission granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = FreshApp.mainFromLauncher();
        // No credits left, at the server and in the app.
        server.users.get(BaseApplication.Companion.getInstance().getUser().getUserId()).credits = 0;
        BaseApplication.Companion.getInstance().getUser().setCreditNum("0");
        // The edge connection reports connected and the AI number is bound before the records tab
        // is used, as the dial path needs both.
        new app.network2.EdgeConnectionListener().onConnected();
        login.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"15551230000\"}");
        ((AiCallRecordFragment) ((MainBindingBase) main.getMBinding()).bottomNavigation.getHomeItems()[0].page)
                .getMBinding().avatarImage.performClick();
        // The records tab's avatar tap starts the dial screen, which is built here from that very
        // intent.
        CallActivity dial = Robolectric.buildActivity(CallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        CallDialBaseBinding pad = (CallDialBaseBinding) dial.mBinding;
        // The call button is only pressed once the view model has picked the bound number.
        ServerLogin.runUntil(() -> !((CallViewModel) dial.getVM()).getSelectedNumber().isEmpty());
        DialPadCallTest.tapKeys(pad.phoneKeyboard, "2125550198");
        pad.callBtn.performClick();

        // One-element arrays let the lambda below hand its finds back, since captured locals must
        // be effectively final.
        DialogBaseBinding2[] shown = {null};
        Dialog[] dialog = {null};
        ServerLogin.runUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                android.view.View custom = d.findViewById(R.id.customView);
                // Only a dialog that is still showing and has a DialogBaseBinding2 on its custom
                // view counts; when several match, the last one listed wins.
                if (d.isShowing() && custom != null && DataBindingUtil.findBinding(custom) instanceof DialogBaseBinding2) {
                    dialog[0] = d;
                    shown[0] = DataBindingUtil.findBinding(custom);
                }
            }
            return shown[0] != null;
        });
        assertEquals(main.getString(R.string.add_credit_now), shown[0].confirmButton.getAiphone_text());
        shown[0].confirmButton.performClick();
        // The credits page is started from the dial screen, not from the main activity.
        Intent next = shadowOf(dial).getNextStartedActivity();
        assertNotNull("Add credit now opens a page", next);
        assertEquals(GetCreditsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog[0].isShowing());
    }
}
