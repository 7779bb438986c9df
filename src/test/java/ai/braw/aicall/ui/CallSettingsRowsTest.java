/*
 * Walks to the call settings as a user does, through helpers that each tap a row and then build
 * the next page from the intent it started. Every test first resets the app and signs in through
 * the test server in the @Before step, so each one starts from its own signed-in user. The tests
 * check that the rows open their pages, that a voice picked for the chosen language is saved to
 * the stored speech settings, that clearing history empties both the records list and the
 * database, and the language sheet's texts.
 */
package ai.braw.aicall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.db.CallDao;
import ai.braw.aicall.db.CallRoom;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.common.model.SpeechTranslationInfo;
import ai.braw.common.model.TimbreItem;
import ai.braw.common.model.TransLanModel;
import ai.braw.common.model.UserInfo;
import ai.braw.number.ServerLogin;
import ai.braw.setting.ui.set.AppSettingActivity;
import ai.braw.setting.ui.set.CallSettingActivity;
import ai.braw.setting.ui.set.RatesActivity;
import app.binding.AiCallSettingBinding;
import app.binding.SettingsBindingBase;
import app.binding2.BaseDialogBinding;
import app.binding4.MainBindingBase;
import app.ble.callbacks.MeFragment2;
import app.callrecord.CallRecordFragment;
import app.callrecord.CallRecordListTest;
import app.databinding2.OptionBarsBindingBase;
import app.setting.handlers.TransLanAdapter;
import app.ui.binding2.ProfileBaseBinding;
import app.util.DataStoresKt;
import com.aiphone.secondphonenumber.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The call settings, reached as a user does (Me tab -> app settings -> call settings): the AI call settings
// row opens its page, the rates row the rates page; the voice page lists the voices of the other side's language
// (Portuguese, picked in the language list) and keeps the voice tapped there; clearing
// the call history empties the records list.
@RunWith(RobolectricTestRunner.class)
public class CallSettingsRowsTest extends ServerLogin.WithServer {
    /**
     * Set by signedIn before each test; clearHistoryEmptiesRecords stores its record under this
     * user's id.
     */
    UserInfo user;

    @Before
    public void signedIn() throws Exception {
        FreshApp.reset();
        user = ServerLogin.signIn("call-settings-device", "call-settings-token");
    }

    /** The activity that `from` started last, built from its intent as the system would. */
    static <T extends Activity> T opened(Activity from, Class<T> type) throws Exception {
        // Robolectric's getNextStartedActivity takes the intent off the queue. When nothing was
        // started it returns null, and the next line then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() takes the page through create, start and resume, so its views and bindings are
        // ready before it is returned.
        T page = Robolectric.buildActivity(type, next).setup().get();
        // The condition holds from the start, so this call only matters for the work waitFor does
        // before it checks.
        ServerLogin.waitFor(() -> true);
        return page;
    }

    /** The Me tab's app settings row, then its call settings row. */
    static CallSettingActivity callSettings(MeFragment2 me) throws Exception {
        ((ProfileBaseBinding) me.mBinding).secondOptionBar.performClick();
        // Both steps go through opened, so each one checks which page its tap started.
        AppSettingActivity appSettings = opened(me.requireActivity(), AppSettingActivity.class);
        appSettings.findViewById(R.id.callSettingOb).performClick();
        return opened(appSettings, CallSettingActivity.class);
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        CallSettingActivity settings = callSettings(FreshApp.openMeTab());
        OptionBarsBindingBase rows = (OptionBarsBindingBase) settings.mBinding;
        rows.containerLayout.performClick();
        // Only the started intent is checked here; the page itself is never built.
        assertEquals(AICallSettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        ServerLogin.waitFor(() -> true);
        // Once the first intent has been taken off the queue, the next one read is the one that
        // this tap starts.
        rows.optionBar3.performClick();
        assertEquals(RatesActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceTappedOnVoicePageIsSaved() throws Exception {
        CallSettingActivity settings = callSettings(FreshApp.openMeTab());
        ((OptionBarsBindingBase) settings.mBinding).containerLayout.performClick();
        AICallSettingActivity aiSettings = opened(settings, AICallSettingActivity.class);
        // The same view is read again after the voice page closes and the settings page resumes.
        TextView voiceName = ((SettingsBindingBase) aiSettings.mBinding).getVoiceTemplate();
        // the other side's language: Portuguese, tapped in the language list
        ((SettingsBindingBase) aiSettings.mBinding).remoteLanLayout.performClick();
        ServerLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        List<TransLanModel> listed = ((TransLanAdapter) languages.getAdapter()).getItems();
        int portuguese = 0;
        while (!(listed.get(portuguese).getType() >= 0 && listed.get(portuguese).getName().equals("pt-PT"))) portuguese++;
        // Robolectric does no layout on its own, so the list is measured and laid out by hand to
        // make it create its rows.
        languages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        languages.layout(0, 0, 1080, 1920);
        // scrollToPosition only takes effect on the next layout pass, so the list is laid out
        // again; otherwise findViewHolderForAdapterPosition returns null for a row that is not yet
        // laid out.
        languages.scrollToPosition(portuguese);
        languages.layout(0, 0, 1080, 1920);
        languages.findViewHolderForAdapterPosition(portuguese).itemView.performClick();
        // The tap only counts once the page's call info holds pt-PT as the remote language.
        ServerLogin.waitFor(() -> "pt-PT".equals(aiSettings.mCallInfo.getRemoteLang()));
        // no voice chosen yet: the page names the language's male voice (en-US-RyanMultilingualNeural), not a letter
        assertEquals("Ryan", voiceName.getText().toString());
        ((SettingsBindingBase) aiSettings.mBinding).speechSettingLayout.performClick();
        SpeechVoiceSetting voicePage = opened(aiSettings, SpeechVoiceSetting.class);
        RecyclerView voices = ((AiCallSettingBinding) voicePage.mBinding).recyclerView;
        // The test waits until the voice list has more than one row.
        ServerLogin.runUntil(() -> voices.getAdapter().getItemCount() > 1);
        voices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        voices.layout(0, 0, 1080, 1920);
        // The view model's first item is taken as the one the first laid-out row shows, so it is
        // what the tap on the next line picks.
        TimbreItem chosen = voicePage.getCallSettingViewModel().getTimbreItems().get(0);
        voices.getChildAt(0).performClick();
        ((AiCallSettingBinding) voicePage.mBinding).titleBar.findViewById(R.id.ivBack).performClick();
        ServerLogin.waitFor(voicePage::isFinishing);
        assertTrue(voicePage.isFinishing());
        // back on the settings page (resumed as the system does), it names the chosen voice
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(aiSettings);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(aiSettings);
        assertEquals(chosen.getName(), voiceName.getText().toString());

        // What a call starts with (AiCallManager.startCallingScreen reads this setting).
        SpeechTranslationInfo saved = DataStoresKt.getPreference(DataStoresKt.getDataStore(voicePage),
                "speechTranslationInfo", new SpeechTranslationInfo());
        // The voice template that is saved is the chosen item's gender, and the per-language map
        // keeps its timbre under "pt-PT".
        assertEquals(chosen.getGender(), saved.getVoiceTemplate());
        assertEquals(chosen.getTimbre(), saved.getLastTimbreItem().get("pt-PT").getTimbre());
        // The timbre is passed as the message, so a failure shows which voice was picked.
        assertTrue(chosen.getTimbre(), chosen.getTimbre().startsWith("pt-PT-"));
    }

    @Test
    public void clearHistoryEmptiesRecords() throws Exception {
        // The records are written through the same Room database and DAO the app uses.
        CallDao dao = CallRoom.INSTANCE.getCallDatabase(RuntimeEnvironment.getApplication()).callDao();
        AICallRecord kept = new AICallRecord(user.getUserId(), "5550166", "1", "5550166", System.currentTimeMillis(), 2, 3, 0, null, "s-66", null);
        int[] stored = new int[1];
        // Room refuses queries on the main thread by default, and the test itself runs on that
        // thread, so the insert runs on its own thread.
        Thread insert = new Thread(() -> {
            try {
                // runBlocking drives the suspending insert, with the lambda passing on its
                // continuation.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertCallRecord(kept, cont));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        insert.start();
        // join makes sure the row is stored before the records tab is opened and reads it.
        insert.join();
        MeFragment2 me = FreshApp.openMeTab();
        Fragment records = ((MainBindingBase) ((MainActivity) me.requireActivity()).getMBinding()).bottomNavigation.getHomeItems()[0].page;
        // The records tab's page is asked for its call record list, and the test requires one.
        CallRecordFragment list = CallRecordListTest.listed(records);
        assertNotNull(list);
        // The rows the list shows (an empty list may show its empty state over the last rows instead).
        java.util.function.IntSupplier shown = () -> list.getBinding().recyclerView.getVisibility() == View.VISIBLE ? list.getAdapter().records.size() : 0;
        assertEquals(1, shown.getAsInt());

        // The settings are opened from this same Me fragment, so the records list checked
        // afterwards belongs to the same main activity.
        CallSettingActivity settings = callSettings(me);
        settings.findViewById(R.id.clearCallHistoryOb).performClick();
        ServerLogin.waitFor(() -> true);
        // The clear tap shows a confirmation dialog, and its binding is found through the custom
        // view.
        BaseDialogBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmView.performClick();
        // Waits for the list to show no rows.
        ServerLogin.waitFor(() -> shown.getAsInt() == 0);
        assertEquals(0, shown.getAsInt());
        // Besides the list, the database must hold no rows for the user; this is also read off the
        // main thread.
        Thread count = new Thread(() -> stored[0] = dao.getCallRecordList(user.getUserId()).size());
        count.start();
        count.join();
        assertEquals(0, stored[0]);
    }

    @Test
    public void languageSheetShowsItsTitleInItsTitle() throws Exception {
        CallSettingActivity settings = callSettings(FreshApp.openMeTab());
        ((OptionBarsBindingBase) settings.mBinding).containerLayout.performClick();
        AICallSettingActivity aiSettings = opened(settings, AICallSettingActivity.class);
        ((SettingsBindingBase) aiSettings.mBinding).remoteLanLayout.performClick();
        ServerLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // the sheet's title line asks for the other side's language; the line under it says what it is for
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        // The sheet's title comes from one string resource and the hint under it from another,
        // both read through the settings page.
        assertEquals(aiSettings.getString(R.string.select_language_other), title.getText().toString());
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.hint);
        assertEquals(aiSettings.getString(R.string.str_trans_lan_title), hint.getText().toString());
    }
}
