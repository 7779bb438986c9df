package ai.braw.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ai.braw.number.ServerLogin;
import app.binding3.ContactPermissionBinding;
import app.indexlist.IndexNameComparator;
import app.task.IndexItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Rule the contacts list rests on: device contacts are grouped under the upper-case first letter of
// their name, sections in letter order, and each name stays in its own letter's section.
@RunWith(RobolectricTestRunner.class)
public class ContactGroupingTest {
    static final String[] NAMES = {"bob Stone", "Alice Smith", "anna Lee"};

    /** Test stand-in for the device's contacts provider: three contacts, each with its own number. */
    public static class ThreeContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name"});
                for (int i = 0; i < NAMES.length; i++) c.addRow(new Object[]{i + 1L, NAMES[i]});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && a != null) c.addRow(new Object[]{"+1 415 555 010" + a[0]});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactsAreGroupedByFirstLetter() throws Exception {
        Robolectric.setupContentProvider(ThreeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        List<IndexItem> rows = ((ContactPermissionBinding) select.mBinding).indexableLayout.indexAdapter.items;
        ServerLogin.waitFor(() -> rows.size() >= 5);

        // Section headers (type -1; the list's own header rows have no letter), each followed by its contacts.
        List<String> sections = new ArrayList<>();
        List<String> grouped = new ArrayList<>();
        for (IndexItem row : rows) {
            if (row.type == -1 && row.name != null) sections.add(row.name);
            else if (row.type >= 0 && row.name != null) grouped.add(sections.get(sections.size() - 1) + ":" + String.valueOf(row.label).trim());
        }
        assertEquals(List.of("A", "B"), sections);
        assertEquals(java.util.Set.of("A:Alice Smith", "A:anna Lee", "B:bob Stone"), new java.util.HashSet<>(grouped));
    }

    // The list's sortMode 1 orders the rows of a section by their names, not by the section letter they share.
    @Test
    public void sortMode1OrdersRowsOfASectionByName() {
        List<IndexItem> section = new ArrayList<>();
        for (String label : new String[]{"anna Lee", "Alice Smith"}) {
            IndexItem row = new IndexItem();
            row.name = "A";
            row.label = label;
            section.add(row);
        }
        Collections.sort(section, new IndexNameComparator());
        assertEquals("Alice Smith", section.get(0).label);
    }
}
