package ai.braw.aichat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.PhoneNums;
import ai.braw.common.model.UserInfo;
import ai.braw.common.model.phoneDetailRespInfo;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.commons.models.MessageContent;
import app.chat.ChatHelper;
import app.network3.TokenInterceptor;
import com.aiphone.secondphonenumber.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.AppServer;

// Job 1: the user opens a chat with a number from one of their own numbers, types a text and taps
// send: the message shows in the conversation and is stored in the chat database.
@RunWith(RobolectricTestRunner.class)
public class ChatActivitySendTest {
    private static final String FROM = "15550001111", TO = "15550002222";
    private final AppServer server = new AppServer();

    @Before
    public void signIn() throws Exception {
        useThisAppsChatDatabase();
        server.start();
        TokenInterceptor.setBaseUrls(server.url(), server.url());
        String uid = post(server.url() + "/aiphone/user/device/v1/reg", "{\"aiDevice\":\"test-device\"}")
                .replaceAll(".*\"aiUid\":\"?(\\d+).*", "$1");
        server.users.get(uid).token = "test-token";
        UserInfo user = new UserInfo();
        user.setUserId(uid);
        user.setAiToken("test-token");
        user.setCreditNum("10");
        PhoneNums number = new PhoneNums();
        number.setPhNum(FROM);
        user.getNumberList().add(number);
        phoneDetailRespInfo detail = new phoneDetailRespInfo();
        detail.setPhNum(FROM);
        user.getPhoneDetailList().add(detail);
        BaseApplication.Companion.getInstance().setUser(user);
        // the signed-in user's own row of the chat database (senders of sent messages refer to it)
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.chat.UpdateUserTaskKt.updateUserTask(Long.parseLong(uid), FROM, "", cont));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sentTextIsShownAndStored() throws Exception {
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(BaseApplication.Companion.getInstance(), TO, FROM)).setup();
        ChatActivity activity = controller.get();
        ChatViewModel viewModel = (ChatViewModel) activity.getMViewModel();
        for (int i = 0; i < 100 && viewModel.conversation == null; i++) {
            idle();
        }
        assertTrue("conversation opened", viewModel.conversation != null);

        EditText input = activity.findViewById(R.id.aurora_et_chat_input);
        input.setText("Hello there");
        activity.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        for (int i = 0; i < 100 && activity.adapter.getItemCount() == 0; i++) {
            idle();
        }

        ChatMessage shown = activity.adapter.getMessageList().get(0);
        assertEquals("Hello there", ((MessageContent.Text) shown.getMsgContent()).getText());
        long conId = viewModel.conversation.getConId();
        List<?> stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().getChatMessageDao().getMessagesByConversationId(conId, 10, 0, cont));
        assertEquals(1, stored.size());
        assertEquals(conId, shown.getConId());
    }

    private static String post(String url, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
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
