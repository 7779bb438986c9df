/*
 * Tests the AI reply panel inside ChatActivity after signing in as OWN. One test opens the panel,
 * finds its AskView, asks a question, waits for the streamed answer and applies it to the message
 * input. The other shows PromptManagerDialog with the chat's AiReplyViewModel, recreates the
 * activity, and checks that the fragment manager brings the dialog back showing and tied to the
 * recreated chat's view model.
 */
package ai.braw.aichat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.libchatinput.aireply.AiReplyViewModel;
import ai.braw.libchatinput.aireply.ask.AskView;
import androidx.lifecycle.ViewModelProvider;
import aireply.ui.PromptManagerDialog;
import ai.braw.number.ServerLogin;
import com.aiphone.secondphonenumber.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// In a chat the user opens the AI reply panel (the input's AI bot item), asks the AI a
// question and applies the answer: the AI's reply (the server stand-in's stream) is put in the
// message input, ready to send.
@RunWith(RobolectricTestRunner.class)
public class ChatAiReplyTest {
    private static final String OWN = "15550001111", TO = "15550002222";

    @Before
    public void signIn() throws Exception {
        FreshApp.useThisAppsChatDatabase();
        ServerLogin.start();
        UserInfo user = ServerLogin.signInWithNumber("test-device", "test-token", OWN);
        FreshApp.addChatUser(user.getUserId(), OWN);
    }

    @After
    public void stop() {
        ServerLogin.stop();
    }

    /**
     * Depth-first search of the view tree that returns the first AskView found, or null when the
     * tree holds none; a view that is neither an AskView nor a ViewGroup ends its branch.
     */
    private static AskView askView(View v) {
        if (v instanceof AskView) return (AskView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AskView found = askView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void askedReplyIsPutInTheInput() throws Exception {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(BaseApplication.Companion.getInstance(), TO, OWN)).setup().get();
        activity.findViewById(R.id.aurora_menuitem_ib_ai_bot).performClick();
        // The panel is looked up under the chat input only after the AI bot item was clicked.
        AskView ask = askView(activity.findViewById(R.id.chat_input));
        ((EditText) activity.findViewById(R.id.edt_ask)).setText("How do I say thanks politely?");
        ask.getAskBinding().iconView.performClick();
        // Waits for the apply button to be enabled and for the answer to contain the question's
        // words, so that the whole answer, not an early piece, is read next.
        ServerLogin.idleUntil(100, 50, () -> ask.getAskBinding().applyButton.isEnabled()
                && ask.getAskBinding().contentView.getText().toString().contains("thanks politely"));
        String answer = ask.getAskBinding().contentView.getText().toString();
        assertEquals(true, answer.startsWith("AI: "));

        ask.getAskBinding().applyButton.performClick();
        EditText input = activity.findViewById(R.id.aurora_et_chat_input);
        ServerLogin.idleUntil(100, 50, () -> input.getText().length() != 0);
        // Applying puts the answer into the chat input unchanged, so the input must equal the text
        // read from the panel.
        assertEquals(answer, input.getText().toString());
    }

    @Test
    public void promptManagerIsShownAgainAfterTheChatIsRecreated() throws Exception {
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(BaseApplication.Companion.getInstance(), TO, OWN)).setup();
        ChatActivity activity = controller.get();
        // opened as the topic row's manage button does: on the chat, with the chat's shared view model
        PromptManagerDialog dialog = new PromptManagerDialog(activity);
        dialog.viewModel = new ViewModelProvider(activity).get(AiReplyViewModel.class);
        dialog.show(activity.getSupportFragmentManager(), "TopicManagerFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());

        // a rotation re-creates the chat, and the fragment manager the dialog
        controller.recreate();
        ChatActivity again = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored dialog is found by the tag it was shown with.
        PromptManagerDialog shown = (PromptManagerDialog) again.getSupportFragmentManager().findFragmentByTag("TopicManagerFragment");
        assertTrue(shown.getDialog().isShowing());
        // ViewModelProvider on the same activity returns its one stored instance, so assertSame
        // proves the restored dialog holds the recreated chat's shared view model.
        assertSame(new ViewModelProvider(again).get(AiReplyViewModel.class), shown.viewModel);
    }
}
