package ai.braw.number.autoreply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.number.ServerLogin;
import app.databinding.ReplyEditBaseBinding;
import app.databinding.SwitchListBaseBinding;
import app.databinding.TipListBaseBinding;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 3 of the numbers part: a template picked from the server's list, edited and confirmed, is saved
// as the number's auto reply and listed in AutoReplyActivity.
@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest extends ServerLogin.WithServer {
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void pickedTemplateIsSavedAndListed() throws Exception {
        ServerLogin s = new ServerLogin();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AutoReplySelectActivity.class).putExtra("auto_reply_target_number", "12015550100");
        AutoReplySelectActivity select = Robolectric.buildActivity(AutoReplySelectActivity.class, open).setup().get();
        RecyclerView templates = ((TipListBaseBinding) select.mBinding).listView;
        ServerLogin.waitFor(() -> templates.getAdapter().getItemCount() == 3);
        layout(templates);
        templates.getChildAt(1).performClick();

        Intent toEdit = shadowOf(select).getNextStartedActivity();
        assertEquals(AutoReplyEditActivity.class.getName(), toEdit.getComponent().getClassName());
        AutoReplyEditActivity edit = Robolectric.buildActivity(AutoReplyEditActivity.class, toEdit).setup().get();
        ReplyEditBaseBinding form = (ReplyEditBaseBinding) edit.mBinding;
        form.editText.setText("On the road, I'll call back");
        form.confirmButton.performClick();
        ServerLogin.waitFor(edit::isFinishing);
        assertEquals("On the road, I'll call back",
                s.user.autoReplies.get("12015550100").get(0).getAsJsonObject().get("aiContent").getAsString());

        Intent list = new Intent(RuntimeEnvironment.getApplication(), AutoReplyActivity.class).putExtra("auto_replay_number", "12015550100");
        AutoReplyActivity replies = Robolectric.buildActivity(AutoReplyActivity.class, list).setup().get();
        RecyclerView rows = ((SwitchListBaseBinding) replies.mBinding).list;
        ServerLogin.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        String savedName = s.user.autoReplies.get("12015550100").get(0).getAsJsonObject().get("aiName").getAsString();
        assertEquals(savedName, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_comm_title)).getText().toString());
    }
}
