/*
 * Drives the language flow with Robolectric, one activity handing its started intent to the next.
 * A ServerLogin session is created first. The settings list is built and its language row clicked,
 * and the recorded intent is replayed into the picker, where one list row is clicked. The test
 * then checks the app locale and the stored preference, and builds a second settings list to read
 * the row's right-hand text.
 */
package ai.braw.setting.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.util.LanguageHelper;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CommonUtilsKt;

// Settings -> language; the language picked is stored, applied to the
// app's locale, and named again on the settings list.
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest extends ServerLogin.WithServer {
    @Test
    public void pickedLanguageIsAppliedAndShown() throws Exception {
        new ServerLogin();
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        settings.findViewById(R.id.languageOb).performClick();
        Intent toLanguage = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageChangeActivity.class.getName(), toLanguage.getComponent().getClassName());

        // The picker is built from the very intent the settings list started, so any extras the
        // list put on it reach the picker.
        LanguageChangeActivity picker = Robolectric.buildActivity(LanguageChangeActivity.class, toLanguage).setup().get();
        RecyclerView list = ((app.databinding2.RecyclerViewBaseBinding) picker.mBinding).recyclerView;
        list.scrollToPosition(4);
        // measure(0, 0) passes unspecified specs, and layout then gives the list an 8000-pixel
        // height, tall enough for row 4 to get a child view; without this pass findViewByPosition
        // has no view to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        list.getLayoutManager().findViewByPosition(4).performClick(); // Spanish
        // The locale and preference checks below rely on the picker having handled the choice,
        // which its finishing marks.
        ServerLogin.waitFor(picker::isFinishing);
        assertTrue(picker.isFinishing());
        assertEquals("es", LanguageHelper.getAppLocale(RuntimeEnvironment.getApplication()).getLanguage());
        assertEquals("es", CommonUtilsKt.getPrefValue(BaseApplication.Companion, "dsKeyUserLanguage", ""));

        // A new SettingListActivity is built rather than reusing the first, so the row's text
        // comes from a fresh setup that reads the stored choice.
        SettingListActivity again = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        assertEquals(again.getString(R.string.spanish),
                ((ai.braw.common.widget.AINormalOptionBar) again.findViewById(R.id.languageOb)).tvRightContent.getText().toString());
    }
}
