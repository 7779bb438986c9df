/*
 * Drives StartActivity down its branches by writing DataStore preferences before each launch, then
 * reads the intent it started. launch() keeps running until the launcher finishes, because these
 * branches wait for device registration and login at the test server held in the inherited server
 * field. Each test then checks the login by looking up the app's stored token at that server. The
 * earphone test goes further and opens MainActivity from the started intent.
 */
package ai.braw.aiphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ai.braw.aiphone.ui.MainActivity;
import ai.braw.number.ServerLogin;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.setting.ui.register.RegisterSuccessActivity;
import app.util.ConfigStoreKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.AppServer;

// The start flow's other branches (the first-run guide is StartActivityTest): a finished guide
// registers the device and logs in to the server stand-in, then opens MainActivity (on the inbox tab
// with the earphone claim dialog when that flag is set), or register-success after registration.
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    /**
     * setup() takes the activity through resume; ServerLogin.runUntil then keeps running until
     * isFinishing is true, which the tests treat as the sign that the next screen was started.
     */
    static StartActivity launch() throws InterruptedException {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ServerLogin.runUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void finishedGuideLogsInAndOpensMain() throws Exception {
        // Written before launch() so the start flow sees a finished guide when it starts.
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "IS_GUIDE_FINISH", true);
        StartActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A null here would mean the token the app holds was never issued by this server, so the
        // navigation happened without a real login.
        AppServer.User user = server.userByToken(BaseApplication.Companion.getInstance().getUser().getAiToken());
        assertNotNull("logged in at the stand-in", user);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registeredButUnfinishedGuideLogsInAndOpensRegisterSuccess() throws Exception {
        // Guide_Type 2: the user left the guide for registration (RegisterSuccessActivity stores it).
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "Guide_Type", 2);
        StartActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.userByToken(BaseApplication.Companion.getInstance().getUser().getAiToken()));
    }

    @Test
    public void earphoneFlagOpensInboxTabWithClaimDialog() throws Exception {
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "IS_GUIDE_FINISH", true);
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "need_show_obtain_earphone_dialog", true);
        Intent next = shadowOf(launch()).getNextStartedActivity();
        // getIntExtra defaults to 0, so 2 shows that the flag put the inbox index into the intent.
        assertEquals(2, next.getIntExtra("BOTTOM_NAV_SELECT_ITEM", 0));
        // The started intent is replayed into a real MainActivity to check what the extra does,
        // not only its value.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.viewpager.getCurrentItem());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.PaddedDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The count is 1 after the one showing; it reads as 0 when never written.
        assertEquals(1, ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(main), "show_obtain_earphone_dialog_inbox_count", 0));
    }
}
