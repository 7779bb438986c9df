/*
 * load returns the first implementation ServiceLoader finds for a module interface, and nextScreen
 * reads the class name of the activity that the shadow last saw started from a plain Activity. The
 * single test builds that plain Activity and goes through the modules in turn. For some it checks
 * the component of the intent a method returns; for the others it calls a method that starts a
 * screen and checks the class through nextScreen. Each nextScreen call consumes the started
 * intent, so each check sees only the screen opened by the call just before it.
 */
package app.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import ai.braw.aicall.ui.AICallSettingActivity;
import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.contacts.ui.AIAddContactActivity;
import ai.braw.number.setting.ManageNumbersActivity;
import ai.braw.setting.ui.AboutActivity;
import subscribe.YourBalanceActivity;

import java.util.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Each module interface is loaded through ServiceLoader as the app loads it (META-INF/services), and one member
// of the loaded implementation, called from a screen, reaches the part behind it: the screen it opens, the intent it builds.
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private static <T> T load(Class<T> module) {
        // iterator().next() throws NoSuchElementException when no implementation is registered, so
        // a module missing from META-INF/services fails the test here.
        return ServiceLoader.load(module).iterator().next();
    }

    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void everyModuleLoadsAndReachesItsPart() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(MainActivity.class.getName(), load(IAppModule.class).getMainIntent(app).getComponent().getClassName());
        assertEquals(ChatActivity.class.getName(), load(IAiChat.class).createChatIntent(app, "+15550100", "+15550101").getComponent().getClassName());
        load(ISetting.class).openAbout(activity);
        assertEquals(AboutActivity.class.getName(), nextScreen(activity));
        load(ISubModule.class).toYourBalancePage(activity);
        assertEquals(YourBalanceActivity.class.getName(), nextScreen(activity));
        load(INumberModule.class).openManageNumbers(activity);
        assertEquals(ManageNumbersActivity.class.getName(), nextScreen(activity));
        load(IAiCall.class).openAiCallSettings(activity);
        assertEquals(AICallSettingActivity.class.getName(), nextScreen(activity));
        load(IContactsModule.class).openAddContact(activity, "+15550100", "Ann");
        assertEquals(AIAddContactActivity.class.getName(), nextScreen(activity));
        // The package info's versionName is set through the shadow package manager, and the event
        // module must report that same value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "9.8.7";
        assertEquals("9.8.7", load(IEventModel.class).getVersionName());
    }
}
