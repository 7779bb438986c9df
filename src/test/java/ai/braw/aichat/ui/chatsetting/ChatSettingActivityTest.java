/*
 * Drives the chat settings screen through Robolectric against the server held by
 * ServerLogin.WithServer. Each test signs in FROM, opens a chat, and follows the title tap to
 * ChatSettingActivity through the intent the chat starts. The block test confirms the block in the
 * dialog, then checks the row's label and the block list stored on the server, and reopens
 * settings to see that state read back. The broadcast tests count the contacts reached through the
 * footer and check that a deleted contact's name and id are cleared after ChatHelper announces an
 * update.
 */
package ai.braw.aichat.ui.chatsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ContactItem;
import ai.braw.common.model.UserInfo;
import ai.braw.number.ServerLogin;
import app.binding2.BaseDialogBinding;
import androidx.databinding.DataBindingUtil;
import app.ui.binding2.UserProfileBaseBinding;
import com.aiphone.secondphonenumber.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.AppServer;

// Chat settings opened from the chat's title; blocking the number is saved at the server and
// shown again when the settings are reopened; a broadcast chat's settings list its contacts.
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest extends ServerLogin.WithServer {
    /**
     * Three distinct numbers: FROM is the signed-in line, TO is the peer of the one-to-one chat,
     * and TO with TO2 are the broadcast recipients; the server check matches with endsWith(TO), so
     * a stored form with a prefix still counts.
     */
    private static final String FROM = "15550001111", TO = "15550002222", TO2 = "15550003333";
    /**
     * Set in signIn; its user id is the key into server.users when the block is checked.
     */
    private UserInfo user;

    @Before
    public void signIn() throws Exception {
        // Called before sign-in and addChatUser, so the chat user written below goes to the
        // database this call selects.
        FreshApp.useThisAppsChatDatabase();
        // Signs in against the superclass's server; the returned user supplies the id used for
        // both the chat user and the server lookup.
        user = ServerLogin.signInWithNumber("test-device", "test-token", FROM);
        // Registers the chat user for that id and number before any chat screen is built, since
        // every test opens a chat from FROM.
        FreshApp.addChatUser(user.getUserId(), FROM);
    }

    /** Opens the chat, taps its title (the settings entry) and opens the screen it starts. */
    private static ChatSettingActivity openSettings(Intent chatIntent) throws Exception {
        // setup() runs create, start and resume, so the chat has its view model and binding before
        // they are read.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        ChatViewModel viewModel = (ChatViewModel) chat.getMViewModel();
        // Waits until the view model has loaded the conversation, so the title tap below acts on a
        // chat that exists.
        ServerLogin.idleUntil(100, 50, () -> viewModel.conversation != null);
        // Runs main-thread work posted within the next 600 ms of looper time; the same pause comes
        // before each tap in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        chat.getMBinding().titleBar.getTitleCustomLayout().performClick();
        // getNextStartedActivity removes and returns the intent, so the settings screen is built
        // from exactly what the chat sent, extras included.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatSettingActivity.class.getName(), next.getComponent().getClassName());
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, next).setup().get();
        // Returns only once the settings view model holds a non-null contact list, the point where
        // the tests treat the screen as loaded.
        ServerLogin.idleUntil(100, 50, () -> ((ChatSettingViewModel) settings.getMViewModel()).getContactList().getValue() != null);
        return settings;
    }

    @Test
    public void blockedNumberIsSavedAndShownAgain() throws Exception {
        // TO is the peer and FROM the sender; the same intent is reused below to reopen settings.
        Intent chatIntent = ChatActivity.createIntent(BaseApplication.Companion.getInstance(), TO, FROM);
        ChatSettingActivity settings = openSettings(chatIntent);
        UserProfileBaseBinding binding = (UserProfileBaseBinding) settings.getMBinding();
        // The row label is filled asynchronously, so wait for any text before comparing it.
        ServerLogin.idleUntil(100, 50, () -> binding.nameText.getText().length() > 0);
        // A peer that is not blocked shows the block action.
        assertEquals(settings.getString(R.string.aichat_block_number), binding.nameText.getText().toString());
        assertSame(binding.containerLayout, binding.nameText.getParent()); // the code's word is on the row a user taps

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Tapping the row shows a confirm dialog; the idle() that follows lets it appear, so
        // getLatestDialog returns it and its binding is found through the customView child.
        binding.containerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BaseDialogBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmView.performClick();
        // The label changes to unblock only after the block call completes, so wait for that exact
        // text.
        ServerLogin.idleUntil(100, 50, () -> binding.nameText.getText().toString().equals(settings.getString(R.string.aichat_unblock_number)));
        assertEquals(settings.getString(R.string.aichat_unblock_number), binding.nameText.getText().toString());
        // Reads the user's record on the server by the id from signIn.
        AppServer.User atServer = server.users.get(user.getUserId());
        // If no entry ends with TO, the failure message prints the whole block list.
        assertTrue(atServer.blockNums.toString(), atServer.blockNums.stream().anyMatch(n -> n.endsWith(TO)));

        // A new chat and settings pair built from the same intent; its label must come from stored
        // state, not from the first screen's views.
        ChatSettingActivity again = openSettings(chatIntent);
        ServerLogin.idleUntil(100, 50, () -> ((UserProfileBaseBinding) again.getMBinding()).nameText.getText().length() > 0);
        assertEquals(settings.getString(R.string.aichat_unblock_number),
                ((UserProfileBaseBinding) again.getMBinding()).nameText.getText().toString());
    }

    @Test
    public void broadcastSettingsListItsContacts() throws Exception {
        ArrayList<ContactItem> targets = new ArrayList<>();
        // Each recipient gets phone and number set to the same value.
        for (String to : new String[] {TO, TO2}) {
            ContactItem item = new ContactItem();
            item.setPhone(to);
            item.setNumber(to);
            targets.add(item);
        }
        // As the create-chat screen opens a chat with several recipients.
        Intent chatIntent = new Intent(BaseApplication.Companion.getInstance(), ChatActivity.class)
                .putParcelableArrayListExtra("target_contact_list", targets)
                .putExtra("from_number", FROM);
        // Passing a target list in place of createIntent opens the chat as a broadcast.
        ChatSettingActivity settings = openSettings(chatIntent);
        UserProfileBaseBinding binding = (UserProfileBaseBinding) settings.getMBinding();
        // A broadcast's settings title is the broadcast string rather than a contact.
        assertEquals(settings.getString(R.string.broadcast), binding.titleBar.getCenterTitleView().getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The footer row opens the broadcast's contact list.
        binding.footerLayout.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChatBroadCastListContactActivity.class.getName(), next.getComponent().getClassName());
        // Built from the popped intent, so the list receives the same two targets.
        ChatBroadCastListContactActivity list = Robolectric.buildActivity(ChatBroadCastListContactActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = ((app.ui.binding2.ListBaseBinding) list.getMBinding()).recyclerView;
        // One row per target, so 2 here.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void broadcastListClearsTheNameOfADeletedContact() throws Exception {
        ArrayList<ContactItem> targets = new ArrayList<>();
        ContactItem item = new ContactItem();
        item.setPhone(TO);
        item.setNumber(TO);
        item.setName("Ann");
        targets.add(item);
        // A single named contact passed straight to the list screen, with no chat opened.
        Intent intent = new Intent(BaseApplication.Companion.getInstance(), ChatBroadCastListContactActivity.class)
                .putParcelableArrayListExtra("target_contact_list", targets);
        ChatBroadCastListContactActivity list = Robolectric.buildActivity(ChatBroadCastListContactActivity.class, intent).setup().get();
        ChatBroadCastContactViewModel viewModel = (ChatBroadCastContactViewModel) list.getMViewModel();
        // Lets the list load its contact before the update arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // The contact is deleted on the phone: the chat users are updated and the change is announced.
        app.chat.ChatHelper.INSTANCE.updateUserInfo(java.util.List.of(TO));
        // Waits until the first contact's name has been emptied by the update.
        ServerLogin.idleUntil(100, 50, () -> viewModel.getContacts().getValue().get(0).getName().isEmpty());
        assertEquals("", viewModel.getContacts().getValue().get(0).getName());
        // After the clear, the contact id is -1.
        assertEquals(-1L, viewModel.getContacts().getValue().get(0).getContactId());
    }
}
