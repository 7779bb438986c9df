/*
 * Drives the whole pre-call path as a user would, against the test server that
 * `ServerLogin.WithServer` provides as `server`. The class-level setup seeds that server once,
 * before the test's screens ask for anything. The test then walks the screens in order: main, dial
 * pad, important info, categories, form, calling. It checks what reaches the calling screen's
 * intent and the body the server recorded. `follow` moves from one screen to the next by catching
 * the intent the current screen started, and `layOut` gives lists a size so they have rows to
 * click.
 */
package ai.braw.aicall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import ai.braw.aicall.ui.pre_info.AICallIntentCategoryActivity;
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;
import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantActivity;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.UserInstInfoData;
import ai.braw.number.ServerLogin;
import app.asynctask.AesCipher;
import app.binding.CallDialBaseBinding;
import app.binding.ImportantNoticeBaseBinding;
import app.binding.IntentSelectionBinding;
import app.binding.PreFillInfoBaseBinding;
import app.binding4.MainBindingBase;
import app.callrecord.AiCallRecordFragment;
import app.util.ConfigStoreKt;
import app.util.DataStoresKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The pre-call screens from the dial pad: the config's callPrePercent takes every user into the pre-call
// flow, the server's pre-intent answer whitelists the dialled institution, so the call button opens its
// important info, then its categories, then the pre-fill form with one row per validation format; what the
// user fills goes with the call into the calling screen and to the server's call apply.
@RunWith(RobolectricTestRunner.class)
public class PreCallFlowTest extends ServerLogin.WithServer {
    /**
     * Runs once before any test in the class, so both the config and the organization are in place
     * before the app first asks for them.
     */
    @BeforeClass
    public static void bankWhitelisted() {
        server.clientConfig.add("config", JsonParser.parseString("{\"aiCallConfig\":{\"callPrePercent\":100}}"));
        // The key has eleven digits, one more than the ten tapped on the pad. The formats are
        // listed with `orderNum` 2 before 1, so a form that shows the name row first has sorted
        // them. The regex is escaped twice: the Java text `\\\\d{6}` becomes `\\d{6}` in the JSON,
        // which parses to `\d{6}`, exactly six digits, so "123456" matches it.
        server.organizations.put("12125550198", JsonParser.parseString("{\"instNumberBase\":{\"instName\":\"First Bank\"},"
                + "\"bizCategorys\":[{\"code\":\"card_lost\",\"title\":\"Lost card\"}],\"instInfoValidationFormats\":["
                + "{\"infoType\":\"account_number\",\"infoName\":\"Account\",\"inputType\":\"number\",\"validationRegex\":\"\\\\d{6}\",\"orderNum\":2},"
                + "{\"infoType\":\"name\",\"infoName\":\"Name\",\"orderNum\":1}]}").getAsJsonObject());
    }

    /**
     * Waits for `from` to start an activity, checks that it is `to`, and brings `to` up with that
     * same intent so its extras arrive as the app sent them.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> to) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable but can write
        // into the array.
        Intent[] next = {null};
        ServerLogin.idleUntil(200, 25, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Compared by name, because the intent's component holds a class name, not a `Class`.
        assertEquals(to.getName(), next[0].getComponent().getClassName());
        // `setup()` takes the activity through create, start, resume and visible, as a real launch
        // would.
        T a = Robolectric.buildActivity(to, next[0]).setup().get();
        // Advances the main looper's clock by 600 ms, which runs delayed tasks due in that span,
        // such as a screen's first load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return a;
    }

    /**
     * A RecyclerView creates no child views until it has been measured and laid out. Without this
     * pass, `getChildAt(0)` returns null.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void callButtonRunsThePreCallScreensIntoTheCall() throws Exception {
        FreshApp.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ServerLogin login = new ServerLogin();
        // Blocks until the app config has loaded its AI call config, so the `callPrePercent`
        // seeded above is in effect before the call button is pressed.
        ServerLogin.runUntil(() -> BaseApplication.Companion.getInstance().getAppConfig().getAiCallConfig() != null);
        Intent toMain = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Drains every activity start left over from launching main, so the next `follow(main, …)`
        // sees only the one the avatar click starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Gives the user a nonzero credit count before the call is placed.
        BaseApplication.Companion.getInstance().getUser().setCreditNum("10");
        // the user's call languages (the speech settings that carry the pre-call content to the server)
        DataStoresKt.putPreference(ConfigStoreKt.getDataStore2(RuntimeEnvironment.getApplication()), "TRANS_LOCAL_LAN_NAME_2", "en-US");
        // The second language preference, stored alongside the first in the same data store.
        DataStoresKt.putPreference(ConfigStoreKt.getDataStore2(RuntimeEnvironment.getApplication()), "TRANS_LAN_NAME_2", "es-ES");
        new app.network2.EdgeConnectionListener().onConnected();
        // Binds a number to the signed-in user at the server. The dial screen waits for that
        // number below.
        login.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"15551230000\"}");
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        ((AiCallRecordFragment) nav.getHomeItems()[0].page).getMBinding().avatarImage.performClick();
        // The avatar on the first home tab's page opens the dial pad.
        CallActivity dial = follow(main, CallActivity.class);
        CallDialBaseBinding pad = (CallDialBaseBinding) dial.mBinding;
        // The keys are tapped only after the view model has a selected number, so the call does
        // not go out without a caller number.
        ServerLogin.runUntil(() -> !((CallViewModel) dial.getVM()).getSelectedNumber().isEmpty());
        // Ten digits, without the leading 1 that the organization's key carries.
        DialPadCallTest.tapKeys(pad.phoneKeyboard, "2125550198");
        pad.callBtn.performClick();

        // The dialled organization is the one seeded above, so the call button leads to the
        // important-info screen rather than straight into the call.
        AICallPreInfoImportantActivity important = follow(dial, AICallPreInfoImportantActivity.class);
        ((ImportantNoticeBaseBinding) important.mBinding).continueButton.performClick();
        AICallIntentCategoryActivity category = follow(important, AICallIntentCategoryActivity.class);
        RecyclerView categories = ((IntentSelectionBinding) category.mBinding).recyclerView;
        // The category list needs a layout pass before its first row can be clicked.
        layOut(categories);
        // Row 0 is the only category seeded, `card_lost`.
        categories.getChildAt(0).performClick();
        ((IntentSelectionBinding) category.mBinding).getConfirm().performClick();
        AICallPreFillInfoActivity form = follow(category, AICallPreFillInfoActivity.class);
        PreFillInfoBaseBinding rows = (PreFillInfoBaseBinding) form.mBinding;
        // Waits until the form has built one row per validation format. The assertion that follows
        // reports the actual count if the wait ended without two rows.
        ServerLogin.runUntil(() -> rows.contentRoot.getChildCount() == 2);
        assertEquals(2, rows.contentRoot.getChildCount());
        // the rows in the formats' order: the name (first and last), then the account number
        ((EditText) rows.contentRoot.getChildAt(0).findViewById(com.aiphone.secondphonenumber.R.id.firstNameInput)).setText("Ann");
        ((EditText) rows.contentRoot.getChildAt(0).findViewById(com.aiphone.secondphonenumber.R.id.lastNameInput)).setText("Lee");
        ((EditText) rows.contentRoot.getChildAt(1).findViewById(com.aiphone.secondphonenumber.R.id.inputField)).setText("123456");
        // With the name filled and six digits in the account row, as the seeded regex asks, the
        // confirm button is expected to be enabled.
        assertTrue(rows.btnConfirm.isEnabled());
        rows.btnConfirm.performClick();

        CallingActivity calling = follow(form, CallingActivity.class);
        // The `CallInfo` that the form put into the calling screen's intent.
        CallInfo info = calling.getIntent().getParcelableExtra("CALL_INFO");
        assertEquals("card_lost", info.getPreSettingBizCategoryCode());
        // The two name fields are stored as one value, first and last joined by `###`, and both
        // fields of the `UserInstInfoData` hold that same string.
        assertEquals(new UserInstInfoData("Ann###Lee", "Ann###Lee"), info.getPreSettingContents().get("name"));
        assertEquals(new UserInstInfoData("123456", "123456"), info.getPreSettingContents().get("account_number"));
        // The apply request goes out asynchronously, so the test waits until the server has
        // recorded a body for that path.
        ServerLogin.runUntil(() -> server.lastBodies.containsKey("/phone/ai/call/v1/apply"));
        JsonObject sent = server.lastBodies.get("/phone/ai/call/v1/apply").getAsJsonObject("spConfig");
        assertEquals("card_lost", sent.get("preSettingBizCategoryCode").getAsString());
        // `preSettingContents` travels as an encrypted string. Decrypting it with the app's
        // `AesCipher` gives a JSON object keyed by `infoType`, and each entry carries its entry
        // under `value`.
        JsonObject contents = JsonParser.parseString(AesCipher.init().decrypt(sent.get("preSettingContents").getAsString())).getAsJsonObject();
        assertEquals("123456", contents.getAsJsonObject("account_number").get("value").getAsString());
        assertEquals("Ann###Lee", contents.getAsJsonObject("name").get("value").getAsString());
    }
}
