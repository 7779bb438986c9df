/*
 * Runs contact search against a one-contact provider. It opens the search screen from the contacts
 * list's recorded intent and types a fragment. It expects exactly one hit, lays the results list
 * out so the hit has a row view, then clicks that row. It checks that the info screen shows the
 * contact's full name.
 */
package ai.braw.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;

import ai.braw.contacts.ui.search.SearchContactActivity;
import ai.braw.number.ServerLogin;
import androidx.recyclerview.widget.RecyclerView;
import app.binding3.ContactInfoBinding;
import app.binding3.ContactPermissionBinding;
import app.binding3.SearchBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Contact search: from the contacts list's search banner, a typed part of
// a device contact's name finds it, and the found row opens its info screen.
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {
    @Test
    public void typedNameFindsDeviceContact() throws Exception {
        // Reuses DeviceContactsTest's provider under the contacts authority, so resolver queries
        // return its single contact, "Alice Smith".
        Robolectric.setupContentProvider(DeviceContactsTest.DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        ServerLogin.waitFor(() -> select.getContactVm().getContactsLiveData().getValue() != null
                && !select.getContactVm().getContactsLiveData().getValue().isEmpty());

        ((ContactPermissionBinding) select.mBinding).searchBannerLayout.performClick();
        Intent toSearch = shadowOf(select).getNextStartedActivity();
        assertEquals(SearchContactActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchContactActivity search = Robolectric.buildActivity(SearchContactActivity.class, toSearch).setup().get();
        SearchBinding b = (SearchBinding) search.mBinding;
        // Lower-case "smi" against "Alice Smith" gives one hit only if the search ignores case.
        b.searchInput.setText("smi");
        RecyclerView found = b.contactsList;
        ServerLogin.waitFor(() -> found.getAdapter().getItemCount() == 1);
        // A RecyclerView in a test gets no layout pass on its own and so has no child views.
        // Measuring it and laying it out at 1000 × 2000 creates the row that getChildAt(0)
        // returns.
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        found.getChildAt(0).performClick();

        Intent toInfo = shadowOf(search).getNextStartedActivity();
        assertEquals(AiContactInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        AiContactInfoActivity info = Robolectric.buildActivity(AiContactInfoActivity.class, toInfo).setup().get();
        // The name is filled in asynchronously, so the test waits for text before comparing.
        ServerLogin.waitFor(() -> ((ContactInfoBinding) info.mBinding).nameText.getText().length() > 0);
        assertEquals("Alice Smith", ((ContactInfoBinding) info.mBinding).nameText.getText().toString().trim());
    }
}
