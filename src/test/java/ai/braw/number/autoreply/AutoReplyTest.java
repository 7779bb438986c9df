/*
 * Drives the auto-reply screens against the local AppServer that ServerLogin.WithServer starts for
 * the class. Each test logs in a fresh device user, binds NUM at the server and walks from the
 * numbers list into that number's settings. Two static helpers are shared by the tests: layout
 * gives a RecyclerView real child views, and addReply runs the add row through template choice,
 * editing and confirming. Assertions read both the server's per-user state (autoReplies,
 * autoReplySwitch) and the rows shown. Checks that depend on a request first wait with
 * ServerLogin.waitFor for the answer.
 */
package ai.braw.number.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.number.ServerLogin;
import ai.braw.number.setting.NumberSettingsActivity;
import ai.braw.number.setting.NumberSettingsTest;
import app.databinding.ReplyEditBaseBinding;
import app.databinding.SwitchListBaseBinding;
import app.databinding.TipListBaseBinding;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The number's auto replies (from its settings) end in an "add reply" row
// when the server offers auto reply; the row leads to the server's templates, one picked, edited and
// confirmed is saved as the number's auto reply (named by its text) and listed in AutoReplyActivity; a second
// one, from another template, is listed beside it.
@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest extends ServerLogin.WithServer {
    /**
     * Measuring and laying the list out in a 1000 by 4000 box binds its adapter's rows to child
     * views, so getChildAt works. The box is tall enough for the at most three rows these tests
     * show, so child index i is adapter position i.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    /** Taps the list's add row, picks the server's template at [template] and confirms it edited to [text]. */
    static void addReply(AutoReplyActivity replies, View addRow, int template, String text) throws Exception {
        addRow.performClick();
        // The add row starts the template screen from the replies activity, so the intent is read
        // from that activity's shadow. NumberSettingsTest.open also asserts that the intent names
        // AutoReplySelectActivity.
        AutoReplySelectActivity select = NumberSettingsTest.open(AutoReplySelectActivity.class, shadowOf(replies).getNextStartedActivity());
        RecyclerView templates = ((TipListBaseBinding) select.mBinding).listView;
        // Templates arrive from the server asynchronously. Laying out before all three are bound
        // would leave getChildAt(template) without a row, so template must be 0 to 2.
        ServerLogin.waitFor(() -> templates.getAdapter().getItemCount() == 3);
        layout(templates);
        templates.getChildAt(template).performClick();
        AutoReplyEditActivity edit = NumberSettingsTest.open(AutoReplyEditActivity.class, shadowOf(select).getNextStartedActivity());
        ReplyEditBaseBinding form = (ReplyEditBaseBinding) edit.mBinding;
        form.editText.setText(text);
        form.confirmButton.performClick();
        // The edit screen closes only on a saved result, as the loading test below checks. Waiting
        // on isFinishing therefore waits until the server holds the reply, and callers can assert
        // on it.
        ServerLogin.waitFor(edit::isFinishing);
    }

    @Test
    public void replyAddedFromTheAddRowIsSavedAndListed() throws Exception {
        // A new ServerLogin registers and logs in a new device user, so s.user starts without
        // replies from other tests.
        ServerLogin s = new ServerLogin();
        String number = NumberSettingsTest.NUM;
        // Binding NUM with a direct POST gives the numbers list the single row that
        // settingsFromList opens.
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + number + "\"}");
        NumberSettingsActivity settings = NumberSettingsTest.settingsFromList();
        settings.getBinding().aiAutoReply.performClick();
        Intent toReplies = shadowOf(settings).getNextStartedActivity();
        AutoReplyActivity replies = NumberSettingsTest.open(AutoReplyActivity.class, toReplies);
        RecyclerView rows = ((SwitchListBaseBinding) replies.mBinding).list;
        // With no saved replies the list holds only the add row, which the next assertion checks
        // by its constant_add view.
        ServerLogin.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.constant_add).getVisibility());
        // Template 1's text is replaced before confirming, so the saved content is the typed text
        // whatever the template said.
        addReply(replies, rows.getChildAt(0), 1, "On the road, I'll call back");
        assertEquals("On the road, I'll call back",
                s.user.autoReplies.get(number).get(0).getAsJsonObject().get("aiContent").getAsString());

        // back on the list, the saved reply (named by its text) shows above the add row
        RecyclerView shown = rows;
        // Two rows: the saved reply, then the add row, which stays last.
        ServerLogin.waitFor(() -> shown.getAdapter().getItemCount() == 2);
        layout(shown);
        String savedName = s.user.autoReplies.get(number).get(0).getAsJsonObject().get("aiName").getAsString();
        assertEquals("On the road, I'll call back", savedName);
        assertEquals(savedName, ((TextView) shown.getChildAt(0).findViewById(R.id.tv_comm_title)).getText().toString());
        assertEquals(View.VISIBLE, shown.getChildAt(1).findViewById(R.id.constant_add).getVisibility());

        // a second reply, from another template, is listed beside the first
        addReply(replies, shown.getChildAt(1), 0, "In a meeting until five");
        ServerLogin.waitFor(() -> shown.getAdapter().getItemCount() == 3);
        layout(shown);
        assertEquals(2, s.user.autoReplies.get(number).size());
        assertEquals("On the road, I'll call back", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_comm_title)).getText().toString());
        assertEquals("In a meeting until five", ((TextView) shown.getChildAt(1).findViewById(R.id.tv_comm_title)).getText().toString());
        assertEquals(View.VISIBLE, shown.getChildAt(2).findViewById(R.id.constant_add).getVisibility());
    }

    @Test
    public void editScreenStaysOpenWhileItsRequestIsLoading() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + NumberSettingsTest.NUM + "\"}");
        NumberSettingsActivity settings = NumberSettingsTest.settingsFromList();
        settings.getBinding().aiAutoReply.performClick();
        AutoReplyActivity replies = NumberSettingsTest.open(AutoReplyActivity.class, shadowOf(settings).getNextStartedActivity());
        RecyclerView rows = ((SwitchListBaseBinding) replies.mBinding).list;
        ServerLogin.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        AutoReplySelectActivity select = NumberSettingsTest.open(AutoReplySelectActivity.class, shadowOf(replies).getNextStartedActivity());
        RecyclerView templates = ((TipListBaseBinding) select.mBinding).listView;
        ServerLogin.waitFor(() -> templates.getAdapter().getItemCount() == 3);
        layout(templates);
        templates.getChildAt(1).performClick();
        AutoReplyEditActivity edit = NumberSettingsTest.open(AutoReplyEditActivity.class, shadowOf(select).getNextStartedActivity());
        // a request starting (loading on) or ending leaves the screen open; only a saved result closes it
        edit.mViewModel.getLoadingData().setValue(true);
        assertFalse(edit.isFinishing());
        edit.mViewModel.getLoadingData().setValue(false);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void everyToggleOfTheSwitchIsSaved() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + NumberSettingsTest.NUM + "\"}");
        NumberSettingsActivity settings = NumberSettingsTest.settingsFromList();
        settings.getBinding().aiAutoReply.performClick();
        AutoReplyActivity replies = NumberSettingsTest.open(AutoReplyActivity.class, shadowOf(settings).getNextStartedActivity());
        CompoundButton toggle = ((SwitchListBaseBinding) replies.mBinding).switchOptionBar.findViewById(R.id.ivSwitch);
        toggle.performClick();
        // waitFor gives up silently after about 5 s, so the assertEquals after it is what fails if
        // the switch was never saved.
        ServerLogin.waitFor(() -> s.user.autoReplySwitch == 1);
        assertEquals(1, s.user.autoReplySwitch);
        // a later toggle, back off, is saved too
        toggle.performClick();
        ServerLogin.waitFor(() -> s.user.autoReplySwitch == 0);
        assertEquals(0, s.user.autoReplySwitch);
    }
}
