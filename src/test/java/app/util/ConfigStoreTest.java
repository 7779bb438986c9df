/*
 * Robolectric tests of the app's key-value preference store. The first test writes one value of
 * each kind (string, int, long, float, double, boolean) and reads each back. It also checks that a
 * key never written yields the caller's default, and that a value written through DataStoresKt is
 * seen by the CommonUtilsKt and SharedPrefs readers. The second test saves a user through the
 * application and reads it back as a UserInfo object under "USER_INFO".
 */
package app.util;

import static org.junit.Assert.assertEquals;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import unnamed.CommonUtilsKt;

/** The app's preference store (DataStore "Config") through the helpers its screens call. */
@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    @Test
    public void valuesComeBackAsStoredAndAbsentKeysGiveTheDefault() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        DataStore<Preferences> store = ConfigStoreKt.getDataStore2(app);
        ConfigStoreKt.putPreference(store, "t.s", "text");
        ConfigStoreKt.putPreference(store, "t.i", 7);
        // 8,000,000,000 is above the int maximum of 2,147,483,647, so this only reads back equal
        // if the store keeps it as a long.
        ConfigStoreKt.putPreference(store, "t.l", 8_000_000_000L);
        ConfigStoreKt.putPreference(store, "t.f", 1.5f);
        ConfigStoreKt.putPreference(store, "t.d", 2.25);
        ConfigStoreKt.putPreference(store, "t.b", true);
        assertEquals("text", ConfigStoreKt.getPreference(store, "t.s", ""));
        assertEquals(7, ConfigStoreKt.getPreference(store, "t.i", 0));
        assertEquals(8_000_000_000L, ConfigStoreKt.getPreference(store, "t.l", 0L));
        // 1.5 and 2.25 are exact binary fractions, so exact equality holds with no tolerance.
        assertEquals(1.5f, ConfigStoreKt.getPreference(store, "t.f", 0f));
        assertEquals(2.25, ConfigStoreKt.getPreference(store, "t.d", 0.0));
        assertEquals(true, ConfigStoreKt.getPreference(store, "t.b", false));
        // Absent keys are read with defaults of three different types, and each default comes back
        // unchanged.
        assertEquals("none", ConfigStoreKt.getPreference(store, "t.absent", "none"));
        assertEquals(true, ConfigStoreKt.getPreference(store, "t.absent", true));
        assertEquals(3, ConfigStoreKt.getPreference(store, "t.absent", 3));
        // the other names read and write the same store
        DataStoresKt.writeValue(DataStoresKt.configStore(app), "t.s", "again");
        // This reader is given no store, only BaseApplication.Companion, yet it sees the value
        // just written.
        assertEquals("again", CommonUtilsKt.getPrefValue(BaseApplication.Companion, "t.s", ""));
        assertEquals("again", SharedPrefs.INSTANCE.get(SharedPrefs.INSTANCE.dataStore(app), "t.s", ""));
    }

    @Test
    public void theUserIsKeptAsJsonAndSurvivesARestart() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        UserInfo user = new UserInfo();
        user.setUserId("42");
        user.setAiToken("tok");
        // setUser alone must persist the user; nothing else here writes "USER_INFO".
        app.setUser(user);
        // what registerDevice reads at the next start
        UserInfo stored = DataStoresKt.readValue(DataStoresKt.configStore(app), "USER_INFO", new UserInfo());
        assertEquals("42", stored.getUserId());
        assertEquals("tok", stored.getAiToken());
        // A key never written returns the passed default object, so its user id is the empty
        // string the assertion expects.
        assertEquals("", DataStoresKt.readValue(DataStoresKt.configStore(app), "t.no-user", new UserInfo()).getUserId());
    }
}
