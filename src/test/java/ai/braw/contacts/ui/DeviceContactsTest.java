/*
 * Lists the device's contacts through a provider registered under the contacts authority, with one
 * contact whose id is 7. The first test checks that the list shows that contact and that a click
 * opens its info screen by name. The second test follows the same path, then taps the favourites
 * row. It expects an ACTION_EDIT intent whose data is that contact's URI, built from id 7.
 */
package ai.braw.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.List;

import ai.braw.contacts.model.ContactEntity;
import ai.braw.number.ServerLogin;
import com.aiphone.secondphonenumber.R;
import app.binding3.ContactInfoBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The device's contacts (read through the ContentResolver) are listed in
// SelectContactActivity, and a picked one opens AiContactInfoActivity showing it.
@RunWith(RobolectricTestRunner.class)
public class DeviceContactsTest {
    /** Test stand-in for the device's contacts provider: one contact with one number. */
    public static class DeviceContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Contact queries get one row with an _id and a display_name. Every other URI gets an
         * empty data1 cursor, which gains a number row only for the phone URI. The selection and
         * its arguments are ignored, so any phone lookup returns the same number.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name"});
                // Id 7 is the value the edit intent's URI is expected to end with.
                c.addRow(new Object[]{7L, "Alice Smith"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) c.addRow(new Object[]{"+1 415 555 0123"});
            return c;
        }
        /**
         * Writes are no-ops, so nothing the app saves changes what later queries return.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void deviceContactIsListedAndOpens() throws Exception {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        ServerLogin.waitFor(() -> select.getContactVm().getContactsLiveData().getValue() != null
                && !select.getContactVm().getContactsLiveData().getValue().isEmpty());
        List<ContactEntity> shown = select.getContactVm().getContactsLiveData().getValue();
        assertEquals(1, shown.size());
        assertEquals("Alice Smith", shown.get(0).nick.trim());

        // Calls the click handler directly instead of tapping a list row view.
        select.onContactClick(false, 0, shown.get(0));
        Intent toInfo = shadowOf(select).getNextStartedActivity();
        assertEquals(AiContactInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        AiContactInfoActivity info = Robolectric.buildActivity(AiContactInfoActivity.class, toInfo).setup().get();
        ServerLogin.waitFor(() -> ((ContactInfoBinding) info.mBinding).nameText.getText().length() > 0);
        assertEquals("Alice Smith", ((ContactInfoBinding) info.mBinding).nameText.getText().toString().trim());
    }

    @Test
    public void favouritesRowOfDeviceContactOpensSystemEditor() throws Exception {
        // The same setup as above, repeated so this test starts from its own fresh activity.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        ServerLogin.waitFor(() -> select.getContactVm().getContactsLiveData().getValue() != null
                && !select.getContactVm().getContactsLiveData().getValue().isEmpty());
        select.onContactClick(false, 0, select.getContactVm().getContactsLiveData().getValue().get(0));
        AiContactInfoActivity info = Robolectric.buildActivity(AiContactInfoActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        ServerLogin.waitFor(() -> ((ContactInfoBinding) info.mBinding).nameText.getText().length() > 0);

        // the favourites row, as the user taps it, opens the device contact in the system editor
        info.findViewById(R.id.addToFavLl).performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        // Mapping a missing intent to null makes the test fail as an assertion mismatch rather
        // than a NullPointerException.
        assertEquals(Intent.ACTION_EDIT, edit == null ? null : edit.getAction());
        // withAppendedId adds 7 as the last path segment of the contacts URI.
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7L), edit.getData());
    }
}
