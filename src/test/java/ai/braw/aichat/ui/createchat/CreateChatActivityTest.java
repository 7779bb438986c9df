/*
 * Exercises the create-chat screen without the server base class: @Before starts ServerLogin and
 * signs in FROM, and @After stops it. A number typed into the tag layout's input and committed
 * with IME DONE becomes a selected contact in CreateChatViewModel. The tests check the sender
 * panel and signature, the send that opens ChatActivity and stores one message, the name search
 * over a test contacts provider, how DONE and key-by-key typing commit recipients, tag check
 * state, and the one-recipient limit of the bottom panel.
 */
package ai.braw.aichat.ui.createchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import ai.braw.aicall.ui.DialPadCallTest;
import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.aichat.view.flowlayout.TagView;
import ai.braw.aiphone.FreshApp;
import ai.braw.common.model.UserInfo;
import ai.braw.contacts.ui.DeviceContactsTest;
import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.number.ServerLogin;
import app.chat.ChatHelper;
import app.util.ConfigStoreKt;
import app.ui.binding2.ChatInputBindingBase;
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
import org.robolectric.RuntimeEnvironment;

// On the create-chat screen the user types a recipient number, types a text and taps send:
// the new conversation opens and the text is sent and stored in the chat database.
@RunWith(RobolectricTestRunner.class)
public class CreateChatActivityTest {
    /**
     * The signed-in line; the first test expects it to be chosen as the sender for a typed
     * recipient.
     */
    private static final String FROM = "15550001111";

    @Before
    public void signIn() throws Exception {
        FreshApp.useThisAppsChatDatabase();
        // Started before sign-in; stop() in @After pairs with it, so each test gets its own
        // server.
        ServerLogin.start();
        UserInfo user = ServerLogin.signInWithNumber("test-device", "test-token", FROM);
        FreshApp.addChatUser(user.getUserId(), FROM);
    }

    @After
    public void stop() {
        ServerLogin.stop();
    }

    // The sender taken for the recipient (its number and name) shows in the From panel, with its saved signature.
    @Test
    public void typedNumberAndTextOpenTheChatAndSend() throws Exception {
        // Stores a signature entry keyed by FROM before the activity is built, so the screen can
        // read it when it opens.
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(RuntimeEnvironment.getApplication()), "MESSAGE_SIGNATURE_INFO",
                "[{\"phoneNumber\":\"" + FROM + "\",\"openMessageSignature\":true,\"messageSignatureInfo\":\"Sent from my line\"}]");
        CreateChatActivity activity = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        CreateChatViewModel viewModel = activity.getMViewModel();
        ChatInputBindingBase binding = (ChatInputBindingBase) activity.getMBinding();
        EditText recipient = binding.tagFlowLayout.inputView;
        // Typing alone does not commit; the DONE editor action below commits the number as a
        // recipient.
        recipient.setText("2025550123");
        recipient.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits until the search keyword equals FROM, the point at which the sender for the
        // recipient has been settled.
        ServerLogin.idleUntil(100, 50, () -> FROM.equals(viewModel.getSearchKeyword().getValue()));
        // The ten typed digits are stored with a leading 1: 2025550123 becomes 12025550123.
        assertEquals("12025550123", viewModel.getSelectedContacts().getValue().get(0).getPhone());
        // Non-digits are stripped from the hint, so the sender number's formatting does not
        // matter.
        assertEquals(FROM, binding.hintText.getText().toString().replaceAll("\\D", ""));
        // The empty text is the line string formatted with "1".
        assertEquals(activity.getString(R.string.line, "1"), binding.emptyText.getText().toString());
        // shownTexts gathers the texts shown in the chat input view, which must include the
        // signature stored above.
        assertTrue(DialPadCallTest.shownTexts(binding.chatInputView).contains("Sent from my line"));

        ((EditText) activity.findViewById(R.id.aurora_et_chat_input)).setText("Hi from a new chat");
        // Sending from the create screen starts ChatActivity rather than staying on this screen.
        activity.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        // The chat's adapter fills asynchronously, so wait until it has any message.
        ServerLogin.idleUntil(100, 50, () -> chat.adapter.getItemCount() != 0);
        assertEquals("Hi from a new chat",
                ((MessageContent.Text) chat.adapter.getMessageList().get(0).getMsgContent()).getText());
        long conId = ((ChatViewModel) chat.getMViewModel()).conversation.getConId();
        // Reads this conversation's stored messages straight from the database by calling the
        // suspend DAO method from Java under runBlocking.
        List<?> stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().getChatMessageDao().getMessagesByConversationId(conId, 10, 0, cont));
        // Exactly one row, so the send stored the message once.
        assertEquals(1, stored.size());
    }

    // A typed part of a contact's name lists the matching contact under the recipient input (the
    // contacts are read off the main thread: Room refuses main-thread queries).
    @Test
    public void typedNameListsMatchingContact() throws Exception {
        // The contacts provider from DeviceContactsTest is registered under the contacts authority
        // and READ_CONTACTS is granted, so the search has rows to read.
        Robolectric.setupContentProvider(DeviceContactsTest.DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CreateChatActivity activity = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        CreateChatViewModel viewModel = activity.getMViewModel();
        ((ChatInputBindingBase) activity.getMBinding()).tagFlowLayout.inputView.setText("smi");
        ServerLogin.idleUntil(100, 50, () -> viewModel.getSearchResults().getValue() != null
                && !viewModel.getSearchResults().getValue().isEmpty());
        // trim() lets the comparison ignore surrounding spaces in the stored name.
        assertEquals("Alice Smith", viewModel.getSearchResults().getValue().get(0).getName().trim());
        // The adapter under the input shows that single match.
        assertEquals(1, activity.mContactSearchMatchAdapter.getItemCount());
    }

    // One DONE commits the typed number once: the field then keeps a second number typed key by key and commits
    // nothing without a DONE; a second DONE makes it the second recipient.
    @Test
    public void oneDoneCommitsOnceAndASecondNumberIsASecondRecipient() throws Exception {
        CreateChatActivity activity = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        CreateChatViewModel viewModel = activity.getMViewModel();
        EditText recipient = ((ChatInputBindingBase) activity.getMBinding()).tagFlowLayout.inputView;
        recipient.setText("2025550123");
        recipient.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ServerLogin.idleUntil(100, 50, () -> viewModel.getSelectedContacts().getValue() != null
                && viewModel.getSelectedContacts().getValue().size() == 1);
        // One second of looper time after the first commit, so its pending work finishes before
        // the second number is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Appends the second number one key at a time, with 150 ms of looper time after each key.
        for (char key : "2025550145".toCharArray()) {
            recipient.append(String.valueOf(key));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        // The condition is never true, so this is a plain wait for idleUntil's full length, with
        // 10 as its first argument instead of 100.
        ServerLogin.idleUntil(10, 50, () -> false); // lets any started number check come back
        assertEquals("2025550145", recipient.getText().toString());
        // Still one recipient: typing alone committed nothing.
        assertEquals(1, viewModel.getSelectedContacts().getValue().size());

        recipient.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ServerLogin.idleUntil(100, 50, () -> viewModel.getSelectedContacts().getValue().size() == 2);
        // The second DONE adds the number as the second recipient, again with the leading 1, and
        // then empties the field.
        assertEquals("12025550145", viewModel.getSelectedContacts().getValue().get(1).getPhone());
        assertEquals("", recipient.getText().toString());
    }

    // A tap on the recipient field (a child of the tag layout beside the tags) unchecks a checked tag.
    @Test
    public void tapOnRecipientFieldUnchecksTheTag() throws Exception {
        CreateChatActivity activity = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        CreateChatViewModel viewModel = activity.getMViewModel();
        TagEditFlowLayout tags = ((ChatInputBindingBase) activity.getMBinding()).tagFlowLayout;
        tags.inputView.setText("2025550123");
        tags.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ServerLogin.idleUntil(100, 50, () -> viewModel.getSelectedContacts().getValue() != null
                && viewModel.getSelectedContacts().getValue().size() == 1);
        // The first child is the committed number's tag; clicking it checks it.
        tags.getChildAt(0).performClick();
        assertTrue(((TagView) tags.getChildAt(0)).isChecked());
        tags.inputView.performClick();
        // The tap on the input unchecks the tag, and the layout's checkedTags set is left empty.
        assertFalse(((TagView) tags.getChildAt(0)).isChecked());
        assertTrue(tags.checkedTags.isEmpty());
    }

    // With groups off a chat takes one recipient: once it is chosen, the bottom panel's contacts row opens no picker.
    @Test
    public void bottomPanelOpensNoPickerAtTheLimit() throws Exception {
        CreateChatActivity activity = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        CreateChatViewModel viewModel = activity.getMViewModel();
        ChatInputBindingBase binding = (ChatInputBindingBase) activity.getMBinding();
        binding.tagFlowLayout.inputView.setText("2025550123");
        binding.tagFlowLayout.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ServerLogin.idleUntil(100, 50, () -> viewModel.getSelectedContacts().getValue() != null
                && viewModel.getSelectedContacts().getValue().size() == 1);
        // Drains every intent started so far, so the null check below sees only what the
        // bottom-panel tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        binding.getBottomPanelRlOpenContact().performClick();
        // No picker is started once the single recipient is taken.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
