package ai.braw.aichat.ui.chat;

import static org.junit.Assert.assertEquals;

import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.libmessagelist.commons.models.MessageType;
import ai.braw.number.ServerLogin;
import ai.line.cpp.datatype.message.ALSmsToAppMessage;
import app.callflow.NativeChatListener;
import app.chat.ChatHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 1: a text someone sends to the user's number reaches the app from the messaging server (the
// native client's message callback, as the server delivers it): it is stored in the chat database
// and shown when the user opens that conversation.
@RunWith(RobolectricTestRunner.class)
public class ChatReceiveTest {
    private static final String OWN = "15550001111", SENDER = "15550003333";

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

    @Test
    public void receivedTextIsStoredAndShown() throws Exception {
        ALSmsToAppMessage in = new ALSmsToAppMessage();
        in.setFromNumber(SENDER);
        in.setTargetNumber(OWN);
        in.setSmsType(0);
        in.setMsgId("7001");
        in.setMsgTime(System.currentTimeMillis());
        in.setContent("Are you there?");
        new NativeChatListener().onMessageIn(in);

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(BaseApplication.Companion.getInstance(), SENDER, OWN)).setup().get();
        ServerLogin.idleUntil(100, 50, () -> activity.adapter.getItemCount() != 0);

        ChatMessage shown = activity.adapter.getMessageList().get(0);
        assertEquals("Are you there?", ((MessageContent.Text) shown.getMsgContent()).getText());
        assertEquals(MessageType.RECEIVE_TEXT, shown.getMsgType());
        long conId = ((ChatViewModel) activity.getMViewModel()).conversation.getConId();
        List<?> stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().getChatMessageDao().getMessagesByConversationId(conId, 10, 0, cont));
        assertEquals(1, stored.size());
    }
}
