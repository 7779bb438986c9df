/*
 * Drives ChatBotActivity against the local server after signing in and building the bot data. Each
 * test waits for the message list to load, sends a question, and polls until the whole answer is
 * shown and generation has ended. The first test checks the answer and the question; the second
 * checks the aiToken header of the stream request.
 */
package ai.braw.aichat.ui.chatbot;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import ai.braw.aiphone.FreshApp;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.libmessagelist.commons.models.MessageType;
import ai.braw.number.ServerLogin;
import com.aiphone.secondphonenumber.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The user asks the chat bot something: the question and the bot's streamed answer (the
// server stand-in's "AI: ...") both show in the bot conversation.
@RunWith(RobolectricTestRunner.class)
public class ChatBotActivityTest {
    /**
     * Kept from start so the second test can read the headers of the last request to each path.
     */
    private stubs.server.AppServer server;

    @Before
    public void signIn() throws Exception {
        FreshApp.useThisAppsChatDatabase();
        server = ServerLogin.start();
        String uid = ServerLogin.signIn("bot-test", "bot-token").getUserId();
        FreshApp.addChatUser(uid, "");
        // what the start screen does first (ChatHelper.launchSync): the bot, assistant and their conversations
        kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) ->
                app.chat.ClearDatabaseTaskKt.clearDatabaseTask(cont));
    }

    @After
    public void stop() {
        ServerLogin.stop();
    }

    @Test
    public void questionGetsTheBotsAnswer() throws Exception {
        ChatBotActivity activity = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        ServerLogin.idleUntil(100, 50, () -> activity.getMViewModel().getMessages().getValue() != null);
        EditText input = activity.findViewById(R.id.aurora_et_chat_input);
        input.setText("What is the weather");
        activity.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        // Allows up to 600 polls, six times the load wait above, for the streamed answer to
        // finish.
        ServerLogin.idleUntil(600, 50, () -> answered(activity));

        // The list is newest first: index 0 holds the bot's answer and index 1 the question.
        ChatMessage answer = activity.adapter.getMessageList().get(0);
        assertEquals(MessageType.RECEIVE_CHAT_BOT_TXT, answer.getMsgType());
        assertEquals("AI: What is the weather", ((MessageContent.Text) answer.getMsgContent()).getText());
        assertEquals("What is the weather",
                ((MessageContent.Text) activity.adapter.getMessageList().get(1).getMsgContent()).getText());
    }

    @Test
    public void aQuestionAskedBeforeAnyTokenIsCachedCarriesTheUsersToken() throws Exception {
        ChatBotActivity activity = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        ServerLogin.idleUntil(100, 50, () -> activity.getMViewModel().getMessages().getValue() != null);
        helper.MainThreadHelper.aiToken = ""; // as at the app's start: the token is still only the user's
        EditText input = activity.findViewById(R.id.aurora_et_chat_input);
        input.setText("What is the weather");
        activity.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        ServerLogin.idleUntil(600, 50, () -> answered(activity));
        // The stream request must carry the token given at sign-in.
        assertEquals("bot-token", server.lastHeaders.get("/phone/ai/chat/v1/stream").getFirst("aiToken"));
    }

    /** The whole answer to this question is shown (not the bot's greeting, nor part of the stream) and generating ended. */
    private static boolean answered(ChatBotActivity activity) {
        // Checks only the newest item: a greeting or a partial stream fails the text match, and
        // isGenerating must equal FALSE, so a null value does not count.
        return !activity.adapter.getMessageList().isEmpty()
                && activity.adapter.getMessageList().get(0).getMsgContent() instanceof MessageContent.Text
                && "AI: What is the weather".equals(((MessageContent.Text) activity.adapter.getMessageList().get(0).getMsgContent()).getText())
                && Boolean.FALSE.equals(activity.getMViewModel().isGenerating().getValue());
    }
}
