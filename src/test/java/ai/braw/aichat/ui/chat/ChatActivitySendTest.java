/*
 * Runs ChatActivity end to end against the local server: @Before signs in with FROM and registers
 * that number as a chat user, and @After stops the server. Each test opens a chat from FROM to TO,
 * waits for the view model's conversation, types into the input and taps send, then checks the
 * adapter and the chat database. The delete test goes on to select the message, confirm the delete
 * dialog and wait for both the list and the database to empty.
 */
package ai.braw.aichat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.number.ServerLogin;
import app.binding2.BaseDialogBinding;
import app.chat.ChatHelper;
import app.ui.binding2.ChatBaseBinding;
import com.aiphone.secondphonenumber.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The user opens a chat with a number from one of their own numbers, types a text and taps
// send: the message shows in the conversation and is stored in the chat database.
@RunWith(RobolectricTestRunner.class)
public class ChatActivitySendTest {
    private static final String FROM = "15550001111", TO = "15550002222";
    @Before
    public void signIn() throws Exception {
        FreshApp.useThisAppsChatDatabase();
        // The server must be running before the sign-in, and the user id that sign-in returns is
        // what addChatUser ties to FROM.
        ServerLogin.start();
        UserInfo user = ServerLogin.signInWithNumber("test-device", "test-token", FROM);
        FreshApp.addChatUser(user.getUserId(), FROM);
    }

    @After
    public void stop() {
        ServerLogin.stop();
    }

    @Test
    public void sentTextIsShownAndStored() throws Exception {
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(BaseApplication.Companion.getInstance(), TO, FROM)).setup();
        ChatActivity activity = controller.get();
        ChatViewModel viewModel = (ChatViewModel) activity.getMViewModel();
        // The send is tried only once the view model holds the conversation, whose conId the later
        // checks read.
        ServerLogin.idleUntil(100, 50, () -> viewModel.conversation != null);
        assertTrue("conversation opened", viewModel.conversation != null);

        EditText input = activity.findViewById(R.id.aurora_et_chat_input);
        input.setText("Hello there");
        activity.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        // The adapter fills after the send is handled, so the test waits for its first item
        // instead of checking right after the click.
        ServerLogin.idleUntil(100, 50, () -> activity.adapter.getItemCount() != 0);

        ChatMessage shown = activity.adapter.getMessageList().get(0);
        assertEquals("Hello there", ((MessageContent.Text) shown.getMsgContent()).getText());
        long conId = viewModel.conversation.getConId();
        // runBlocking hands its continuation to the suspend DAO call so Java can read the stored
        // rows; exactly one row is expected for this conversation.
        List<?> stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().getChatMessageDao().getMessagesByConversationId(conId, 10, 0, cont));
        assertEquals(1, stored.size());
        assertEquals(conId, shown.getConId());
    }

    @Test
    public void selectedMessageIsDeletedOnConfirm() throws Exception {
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(BaseApplication.Companion.getInstance(), TO, FROM)).setup();
        ChatActivity activity = controller.get();
        ChatViewModel viewModel = (ChatViewModel) activity.getMViewModel();
        ServerLogin.idleUntil(100, 50, () -> viewModel.conversation != null);
        EditText input = activity.findViewById(R.id.aurora_et_chat_input);
        input.setText("Delete me");
        activity.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        ServerLogin.idleUntil(100, 50, () -> activity.adapter.getItemCount() != 0);
        ChatMessage shown = activity.adapter.getMessageList().get(0);
        long conId = viewModel.conversation.getConId();

        // Select the message, tap delete in the selection bar and confirm.
        activity.onMessageMenuItemClick(R.id.menu_select_message, shown);
        ((ChatBaseBinding) activity.getMBinding()).actionDelete.performClick();
        // Advances the looper 600 ms so the confirm dialog opened by delete is showing before its
        // binding is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        BaseDialogBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmView.performClick();
        ServerLogin.idleUntil(100, 50, () -> activity.adapter.getItemCount() == 0);

        assertEquals(0, activity.adapter.getItemCount());
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, before the final check.
        for (int i = 0; i < 100 && !storedMessages(conId).isEmpty(); i++) Thread.sleep(50); // deleted in the background
        assertEquals(0, storedMessages(conId).size());
    }

    /**
     * Reads the conversation's stored messages with the same DAO call as the send test.
     */
    private static List<?> storedMessages(long conId) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().getChatMessageDao().getMessagesByConversationId(conId, 10, 0, cont));
    }
}
