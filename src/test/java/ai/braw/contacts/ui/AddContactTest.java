package ai.braw.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import ai.braw.contacts.model.ContactEntity;
import ai.braw.contacts.view.EditDeletePhoneView;
import ai.braw.number.ServerLogin;
import app.binding3.AddContactBinding;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 4 of the numbers part: a contact filled in AIAddContactActivity and saved reaches the server
// stand-in, and SelectContactActivity lists it.
@RunWith(RobolectricTestRunner.class)
public class AddContactTest extends ServerLogin.WithServer {
    @Test
    public void savedContactIsStoredAndListed() throws Exception {
        ServerLogin login = new ServerLogin();
        AIAddContactActivity add = Robolectric.buildActivity(AIAddContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIAddContactActivity.class)).setup().get();
        AddContactBinding b = (AddContactBinding) add.mBinding;
        b.lastNameEdit.setText("Ann");
        b.noteEdit.setText("Ray");
        b.addPhoneNumberView.performClick();
        ((EditDeletePhoneView) b.addedNumbersLayout.getChildAt(0)).getEditView().setText("4155550123");
        ServerLogin.waitFor(() -> add.canSave());
        b.titleBar.getTvRight().performClick();
        ServerLogin.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        assertEquals(1, login.user.contacts.size());
        JsonObject stored = login.user.contacts.get(0);
        assertEquals("Ann", stored.get("apFn").getAsString());
        assertEquals("4155550123", stored.get("apPh").getAsString());

        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        ServerLogin.waitFor(() -> select.getContactVm().getContactsLiveData().getValue() != null
                && !select.getContactVm().getContactsLiveData().getValue().isEmpty());
        List<ContactEntity> shown = select.getContactVm().getContactsLiveData().getValue();
        assertEquals(1, shown.size());
        assertEquals("Ann Ray", shown.get(0).nick.trim());
    }
}
