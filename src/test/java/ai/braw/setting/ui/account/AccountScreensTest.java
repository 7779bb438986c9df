/*
 * Walks the settings screens one hop at a time: after each click the test reads the intent
 * Robolectric recorded and builds the next activity from it, so every screen opens with the extras
 * its caller really sent. After each user action it waits on ServerLogin.waitFor and then checks
 * both sides: what the server recorded (s.user and the inherited server's feedback list) and what
 * the screen's own view model now holds.
 */
package ai.braw.setting.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import ai.braw.common.model.PageFrom;
import ai.braw.number.ServerLogin;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;
import app.databinding2.AbstractFeedbackBinding;
import com.google.gson.JsonObject;
import ai.braw.setting.ui.block.AiBlockListActivity;
import ai.braw.setting.ui.set.CallSettingActivity;
import ai.braw.setting.ui.set.SettingListActivity;
import androidx.databinding.DataBindingUtil;
import app.binding2.BaseInputDialogBinding;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The account screens (the rename is RenameAccountTest): settings -> call settings -> block
// list, a number typed in the block sheet is blocked at the server stand-in and listed; settings ->
// feedback, the note written is sent to the stand-in.
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ServerLogin.WithServer {
    @Test
    public void blockedNumberAndFeedbackReachServer() throws Exception {
        ServerLogin s = new ServerLogin();
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        settings.findViewById(R.id.callSettingOb).performClick();
        // The settings activity lives for the whole test and its recorded intents are taken in
        // click order, so the later feedback click yields the feedback intent because this
        // call-settings one was already taken.
        Intent toCall = shadowOf(settings).getNextStartedActivity();
        CallSettingActivity call = Robolectric.buildActivity(CallSettingActivity.class, toCall).setup().get();
        call.findViewById(R.id.blockListOb).performClick();
        Intent toBlock = shadowOf(call).getNextStartedActivity();
        assertEquals(AiBlockListActivity.class.getName(), toBlock.getComponent().getClassName());

        AiBlockListActivity block = Robolectric.buildActivity(AiBlockListActivity.class, toBlock).setup().get();
        ServerLogin.waitFor(() -> true);
        ((app.databinding2.AbstractBlockListBinding) block.mBinding).addBlockNumberButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText number = sheet.findViewById(R.id.editNumberEt);
        number.setText("2015550188");
        // findBinding climbs from the EditText to the dialog's bound root, giving the binding
        // whose confirm button submits the typed number.
        BaseInputDialogBinding binding = DataBindingUtil.findBinding(number);
        binding.confirmView.performClick();
        ServerLogin.waitFor(() -> !s.user.blockNums.isEmpty());
        assertEquals(1, s.user.blockNums.size()); // sent encrypted
        assertEquals(1, block.getViewModel().getResultData().getValue().size());
        // Only digits are compared, and only as a suffix, so a listed form such as +1 201-555-0188
        // reduces to 12015550188 and still passes.
        assertTrue(block.getViewModel().getResultData().getValue().get(0).getNumber().replaceAll("\\D", "").endsWith("2015550188"));

        settings.findViewById(R.id.feedbackOb).performClick();
        Intent toFeedback = shadowOf(settings).getNextStartedActivity();
        AIFeedbackActivity feedback = Robolectric.buildActivity(AIFeedbackActivity.class, toFeedback).setup().get();
        AbstractFeedbackBinding form = (AbstractFeedbackBinding) feedback.mBinding;
        form.noteEt.setText("Calls drop after a minute");
        ServerLogin.waitFor(() -> true);
        form.tvSubmitFb.performClick();
        ServerLogin.waitFor(() -> !server.feedback.isEmpty());
        // The first recorded feedback request is the one this click sent, because the wait above
        // ends as soon as the list is non-empty.
        JsonObject sent = server.feedback.get(0).getAsJsonObject("body");
        assertTrue(sent.get("aiFeedbackDescription").getAsString().startsWith("Calls drop after a minute"));
        // The source must be the settings page id, since the feedback screen was reached from the
        // settings list.
        assertEquals(PageFrom.SETTING.getPageId(), sent.get("aiSource").getAsInt());
    }
}
