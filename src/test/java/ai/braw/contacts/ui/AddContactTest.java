/*
 * Drives the add-contact path end to end under Robolectric. MainActivity starts and a tab is
 * chosen. Each later screen is read from the shadow's started-activity queue and built from that
 * recorded intent. The saved contact is then checked twice: in the user record the server keeps,
 * found by the app's token, and in SelectContactActivity's live contact list.
 */
package ai.braw.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import ai.braw.aichat.ui.InBoxFragment;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.contacts.model.ContactEntity;
import ai.braw.contacts.view.EditDeletePhoneView;
import ai.braw.number.ServerLogin;
import app.binding3.AddContactBinding;
import app.binding3.ContactPermissionBinding;
import app.binding4.MainBindingBase;
import com.google.gson.JsonObject;
import helper.MainThreadHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.AppServer;

// From the app's start on a fresh install (the app registers its device at the
// server stand-in): the inbox's contacts button opens SelectContactActivity; a contact filled
// in AIAddContactActivity (its title bar's add icon) and saved reaches the server stand-in and shows in
// that list.
@RunWith(RobolectricTestRunner.class)
public class AddContactTest extends ServerLogin.WithServer {
    @Test
    public void contactAddedFromTheInboxIsStoredAndListed() throws Exception {
        FreshApp.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Advancing the main looper's clock by 600 ms runs the start-up work posted so far,
        // including delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        // Child 2 of the bottom navigation is the tab whose page is read below as an
        // InBoxFragment.
        nav.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Each call pops one queued start intent. Emptying the queue leaves the contacts button's
        // intent as the next one read.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        ((InBoxFragment) nav.getHomeItems()[2].page).mBinding.imageView1.performClick();
        Intent toContacts = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectContactActivity.class.getName(), toContacts.getComponent().getClassName());
        // Built from the recorded intent, so the activity gets the same extras the app sent.
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class, toContacts).setup().get();
        ServerLogin.waitFor(() -> true);
        ((ContactPermissionBinding) select.mBinding).titleBar.getIvRight().performClick();

        Intent toAdd = shadowOf(select).getNextStartedActivity();
        assertEquals(AIAddContactActivity.class.getName(), toAdd.getComponent().getClassName());
        AIAddContactActivity add = Robolectric.buildActivity(AIAddContactActivity.class, toAdd).setup().get();
        AddContactBinding b = (AddContactBinding) add.mBinding;
        b.lastNameEdit.setText("Ann");
        b.noteEdit.setText("Ray");
        // Adds a phone row, the first child of addedNumbersLayout, whose edit field is filled
        // next.
        b.addPhoneNumberView.performClick();
        ((EditDeletePhoneView) b.addedNumbersLayout.getChildAt(0)).getEditView().setText("4155550123");
        // Waits until canSave() holds before tapping the title bar's right text, which saves.
        ServerLogin.waitFor(() -> add.canSave());
        b.titleBar.getTvRight().performClick();
        // The activity finishing marks the save as done.
        ServerLogin.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        // The user the app registered at its start, by the token it sends.
        AppServer.User user = server.userByToken(MainThreadHelper.aiToken);
        // Exactly one contact is expected, so a repeated save would show up as two.
        assertEquals(1, user.contacts.size());
        JsonObject stored = user.contacts.get(0);
        assertEquals("Ann", stored.get("apFn").getAsString());
        assertEquals("4155550123", stored.get("apPh").getAsString());

        // The list updates asynchronously, so the test waits for a non-empty value before reading
        // it.
        ServerLogin.waitFor(() -> select.getContactVm().getContactsLiveData().getValue() != null
                && !select.getContactVm().getContactsLiveData().getValue().isEmpty());
        List<ContactEntity> shown = select.getContactVm().getContactsLiveData().getValue();
        assertEquals(1, shown.size());
        // The shown name joins the two filled fields, "Ann" and "Ray". trim ignores any
        // surrounding spaces.
        assertEquals("Ann Ray", shown.get(0).nick.trim());
    }
}
