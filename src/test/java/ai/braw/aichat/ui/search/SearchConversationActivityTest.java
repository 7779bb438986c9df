/*
 * A Robolectric test of conversation search, using this app's chat database. It stores two
 * conversations through store, which creates each conversation and inserts one received text by
 * running the suspend database calls with runBlocking. The test then types into the search field
 * and polls until the adapter fills. Finally it lays out the list by hand to check that a row view
 * is drawn.
 */
package ai.braw.aichat.ui.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import ai.braw.aiphone.FreshApp;
import ai.braw.common.model.ContactItem;
import ai.braw.libmessagelist.commons.models.ChatConversation;
import ai.braw.libmessagelist.commons.models.MessageStatus;
import ai.braw.libmessagelist.commons.models.MessageType;
import ai.braw.number.ServerLogin;
import app.chat.ChatHelper;
import app.db.ChatDatabaseOperations;
import app.ui.binding2.SearchBaseBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// With two stored conversations, typing a word in the inbox's search lists only
// the conversation whose message contains it (case-insensitive), and the list draws its row.
@RunWith(RobolectricTestRunner.class)
public class SearchConversationActivityTest {
    @Test
    public void searchListsTheConversationWithTheWord() throws Exception {
        // Points ChatHelper at this test's database before anything is stored; otherwise the
        // writes and the search would go to an earlier App's database.
        FreshApp.useThisAppsChatDatabase();
        // The stored text has NOON in upper case while the search types it in lower case, so a
        // match shows the search ignores case.
        long lunch = store("15550003333", "See you at NOON tomorrow");
        store("15550004444", "Invoice attached");

        SearchConversationActivity activity = Robolectric.buildActivity(SearchConversationActivity.class).setup().get();
        EditText search = ((SearchBaseBinding) activity.mBinding).searchEditText;
        search.setText("noon");
        // Polls until the adapter holds any items; the search runs asynchronously after setText.
        ServerLogin.idleUntil(100, 50, () -> !activity.searchConversationAdapter.getItems().isEmpty());

        assertEquals(1, activity.searchConversationAdapter.getItems().size());
        assertEquals(lunch, ((ChatConversation) activity.searchConversationAdapter.getItems().get(0)).getConId());
        // the list draws its row (its layout manager comes from the layout)
        androidx.recyclerview.widget.RecyclerView list = ((SearchBaseBinding) activity.mBinding).conversationList;
        // The list is measured and laid out by hand so the RecyclerView creates its child views;
        // without it the child count would stay 0.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1560);
        assertEquals(1, list.getChildCount());
    }

    /** A conversation with number, from the user's number, holding one received text. */
    private static long store(String number, String text) throws InterruptedException {
        ChatDatabaseOperations db = ChatHelper.INSTANCE.getDatabase();
        ContactItem contact = new ContactItem();
        contact.setPhone(number);
        contact.setNumber(number);
        // runBlocking on the IO dispatcher runs the suspend call and returns its result, so the
        // conversation and its id exist before the message refers to them.
        ChatConversation conversation = BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) ->
                db.getOrCreateChatConversation(contact, "15550001111", false, cont));
        BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) ->
                db.insertTextMessage(conversation.getConId(), conversation.getUsers().get(0).getUserId(), System.nanoTime(), MessageType.RECEIVE_TEXT.getValue(),
                        MessageStatus.RECEIVE_SUCCEED.getValue(), System.currentTimeMillis(), text, null, null, number, cont));
        return conversation.getConId();
    }
}
