/*
 * Feeds incoming messages into the app as the messaging client would, and checks where they end
 * up. The server comes from the ServerLogin.WithServer base class, and @Before signs in as OWN and
 * registers that number as a chat user. A text goes through NativeChatListener.onMessageIn and is
 * read back from the chat list and the database. An image arriving with no screen open is checked
 * through the posted notification. A held push message is queued at the server, pulled by
 * StartActivity, and then shown by the assistant screen.
 */
package ai.braw.aichat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import ai.braw.aichat.ui.assistant.AILineAssistantWithMessageActivity;
import ai.braw.aichat.ui.assistant.AILineViewModel;
import ai.braw.aiphone.StartActivity;
import app.assistant.ui.AIAssistantModel;
import app.util.ConfigStoreKt;
import com.google.gson.JsonObject;
import stubs.server.AppServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A text someone sends to the user's number reaches the app from the messaging server (the
// native client's message callback, as the server delivers it): it is stored in the chat database
// and shown when the user opens that conversation.
@RunWith(RobolectricTestRunner.class)
public class ChatReceiveTest extends ServerLogin.WithServer {
    private static final String OWN = "15550001111", SENDER = "15550003333";
    /**
     * Kept from sign-in so the held-message test can find this user's record at the server.
     */
    private UserInfo user;

    @Before
    public void signIn() throws Exception {
        FreshApp.useThisAppsChatDatabase();
        user = ServerLogin.signInWithNumber("test-device", "test-token", OWN);
        FreshApp.addChatUser(user.getUserId(), OWN);
    }

    @Test
    public void receivedTextIsStoredAndShown() throws Exception {
        // smsType 0 is the text case here and 1 the image case below; both incoming messages also
        // get an id and a time.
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
        // The chat opens with SENDER as the other party and OWN as the user's number, the reverse
        // of a sent message, and the received text must be listed once the adapter fills.
        ServerLogin.idleUntil(100, 50, () -> activity.adapter.getItemCount() != 0);

        ChatMessage shown = activity.adapter.getMessageList().get(0);
        assertEquals("Are you there?", ((MessageContent.Text) shown.getMsgContent()).getText());
        assertEquals(MessageType.RECEIVE_TEXT, shown.getMsgType());
        long conId = ((ChatViewModel) activity.getMViewModel()).conversation.getConId();
        // The same DAO read as the send tests; one stored row shows the message was saved once.
        List<?> stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().getChatMessageDao().getMessagesByConversationId(conId, 10, 0, cont));
        assertEquals(1, stored.size());
    }

    // An image someone sends while no screen of the app is open: the notification names the sender and
    // says it is an image (an image message carries no text).
    @Test
    public void receivedImageNotifiesAsAnImage() throws Exception {
        ALSmsToAppMessage in = new ALSmsToAppMessage();
        in.setFromNumber(SENDER);
        in.setTargetNumber(OWN);
        in.setSmsType(1);
        in.setMsgId("7002");
        in.setMsgTime(System.currentTimeMillis());
        // The image carries its address in the MMS content instead of text.
        in.setMmsContent("https://example.invalid/photo.jpg");
        new NativeChatListener().onMessageIn(in);

        android.app.NotificationManager manager = (android.app.NotificationManager) BaseApplication.Companion.getInstance()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test polls the shadow
        // NotificationManager until one appears, then reads its EXTRA_TEXT.
        ServerLogin.idleUntil(100, 50, () -> !org.robolectric.Shadows.shadowOf(manager).getAllNotifications().isEmpty());
        android.app.Notification shown = org.robolectric.Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals(SENDER + ": [Image]", String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
    }

    // A message the server held while the app was away (a credit gift, push type 1012): the app's start
    // logs in, pulls it into the assistant conversation, where it shows, and the server drops it.
    @Test
    public void messageHeldAtTheServerShowsAfterStart() throws Exception {
        AppServer.User atServer = server.users.get(user.getUserId());
        JsonObject gift = new JsonObject();
        // metaData is itself a JSON string nested inside the gift, and pushMsgType appears both
        // there and as a field, matching the type passed to holdOffline.
        gift.addProperty("metaData", "{\"pushBusinessKey\":\"gift\",\"pushMsgType\":\"1012\",\"credit\":5}");
        gift.addProperty("pushMsgType", 1012);
        gift.addProperty("to", OWN);
        gift.addProperty("title", "Credits");
        gift.addProperty("content", "5 credits for you");
        gift.addProperty("timestamp", System.currentTimeMillis());
        server.holdOffline(atServer, 1012, gift);

        // Stored before StartActivity is built, so the start reads the guide as finished.
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "IS_GUIDE_FINISH", true);
        Robolectric.buildActivity(StartActivity.class).setup();
        // Both conditions must hold: the server's offline queue is empty, and the assistant
        // conversation has a message with extras.
        ServerLogin.idleUntil(200, 50, () -> atServer.offline.isEmpty() && assistantMessages() > 0);
        assertTrue("pulled, stored and dropped at the server", atServer.offline.isEmpty() && assistantMessages() > 0);

        AILineAssistantWithMessageActivity assistant = Robolectric.buildActivity(AILineAssistantWithMessageActivity.class).setup().get();
        AILineViewModel model = (AILineViewModel) assistant.getMViewModel();
        ServerLogin.idleUntil(200, 50, () -> model.getNumberResult().getValue() != null);
        List<AIAssistantModel> shown = model.getNumberResult().getValue();
        // The assistant screen lists two items, and the held message is the second.
        assertEquals(2, shown.size());
        ChatMessage held = (ChatMessage) shown.get(1).data;
        // The pushed JSON is kept in the message's extras under its own message id as a string,
        // and its content field must come back intact.
        String extra = held.getExtras().get(String.valueOf(held.getMsgId()));
        assertEquals("5 credits for you", app.util.GsonUtils.gson.fromJson(extra, JsonObject.class).get("content").getAsString());
        assertEquals(2, ((app.ui.binding2.AbstractTitleRecyclerBinding) assistant.getMBinding()).recyclerView.getAdapter().getItemCount());
    }

    /** The stored messages of the assistant conversation that carry a pushed message. */
    private static long assistantMessages() {
        try {
            ai.braw.libmessagelist.commons.models.ChatConversation c = (ai.braw.libmessagelist.commons.models.ChatConversation)
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                            ChatHelper.INSTANCE.getDatabase().getChatConversation(10001L, cont));
            // Counts the messages carrying extras among the last messages of conversation 10001.
            return c.getLastMessages().stream().filter(m -> m.getExtras() != null).count();
        } catch (InterruptedException e) {
            // The checked InterruptedException is rethrown unchecked so this method can be called
            // from the polling lambdas.
            throw new IllegalStateException(e);
        }
    }
}
