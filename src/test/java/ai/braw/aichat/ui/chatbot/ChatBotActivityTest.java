package ai.braw.aichat.ui.chatbot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.libmessagelist.commons.models.MessageType;
import app.network3.TokenInterceptor;
import com.aiphone.secondphonenumber.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

// Job 3: the user asks the chat bot something: the question and the bot's streamed answer (the
// server stand-in's "AI: ...") both show in the bot conversation.
@RunWith(RobolectricTestRunner.class)
public class ChatBotActivityTest {
    private final AppServer server = new AppServer();

    @Before
    public void signIn() throws Exception {
        useThisAppsChatDatabase();
        server.start();
        TokenInterceptor.setBaseUrls(server.url(), server.url());
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/aiphone/user/device/v1/reg").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("{\"aiDevice\":\"bot-test\"}".getBytes(StandardCharsets.UTF_8));
        String uid = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .replaceAll(".*\"aiUid\":\"?(\\d+).*", "$1");
        server.users.get(uid).token = "bot-token";
        UserInfo user = new UserInfo();
        user.setUserId(uid);
        user.setAiToken("bot-token");
        BaseApplication.Companion.getInstance().setUser(user);
        // the signed-in user's own row of the chat database (senders of sent messages refer to it)
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.chat.UpdateUserTaskKt.updateUserTask(Long.parseLong(uid), "", "", cont));
        // what the start screen does first (ChatHelper.launchSync): the bot, assistant and their conversations
        kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) ->
                app.chat.ClearDatabaseTaskKt.clearDatabaseTask(cont));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void questionGetsTheBotsAnswer() throws Exception {
        ChatBotActivity activity = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.getMViewModel().getMessages().getValue() == null; i++) {
            idle();
        }
        EditText input = activity.findViewById(R.id.aurora_et_chat_input);
        input.setText("What is the weather");
        activity.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        for (int i = 0; i < 200 && !answered(activity); i++) {
            idle();
        }

        ChatMessage answer = activity.adapter.getMessageList().get(0);
        assertEquals(MessageType.RECEIVE_CHAT_BOT_TXT, answer.getMsgType());
        assertEquals("AI: What is the weather", ((MessageContent.Text) answer.getMsgContent()).getText());
        assertEquals("What is the weather",
                ((MessageContent.Text) activity.adapter.getMessageList().get(1).getMsgContent()).getText());
    }

    private static boolean answered(ChatBotActivity activity) {
        return !activity.adapter.getMessageList().isEmpty()
                && activity.adapter.getMessageList().get(0).getMsgType() == MessageType.RECEIVE_CHAT_BOT_TXT
                && Boolean.FALSE.equals(activity.getMViewModel().isGenerating().getValue());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    /** ChatHelper (one per process in the app) keeps the chat database of the first App: point it at this test's App. */
    static void useThisAppsChatDatabase() throws Exception {
        Object db = dagger.hilt.EntryPoints.get(ai.braw.common.base.app.BaseApplication.Companion.getInstance(),
                app.chat.ChatProvider.class).createChatRepository();
        java.lang.reflect.Field lazy = app.chat.ChatHelper.class.getDeclaredField("chatDatabase$delegate");
        lazy.setAccessible(true);
        Object holder = lazy.get(null);
        java.lang.reflect.Field value = holder.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(holder, db);
    }
}
