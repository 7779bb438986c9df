package ai.braw.aiphone;

import static org.robolectric.Shadows.shadowOf;

import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import android.content.Intent;
import android.os.Looper;
import androidx.datastore.preferences.core.PreferencesKt;
import app.binding4.MainBindingBase;
import app.ble.callbacks.MeFragment2;
import app.util.ConfigStoreKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import java.time.Duration;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper (@Before): the app as on a fresh install. Its preference store (DataStore) is one
 * object for the whole test JVM, so what an earlier test class stored (guide finished, the
 * registered user) would otherwise be read by the next one.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void reset() throws InterruptedException {
        BaseApplication app = BaseApplication.Companion.getInstance();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                PreferencesKt.edit(ConfigStoreKt.getDataStore2(app), (prefs, c) -> {
                    prefs.clear();
                    return Unit.INSTANCE;
                }, cont));
        app.setUser(new UserInfo());
    }

    /** ChatHelper (one per process in the app) keeps the chat database of the first App: point it at this test's App. */
    public static void useThisAppsChatDatabase() throws Exception {
        Object db = dagger.hilt.EntryPoints.get(BaseApplication.Companion.getInstance(),
                app.chat.ChatProvider.class).createChatRepository();
        java.lang.reflect.Field lazy = app.chat.ChatHelper.class.getDeclaredField("chatDatabase$delegate");
        lazy.setAccessible(true);
        Object holder = lazy.get(null);
        java.lang.reflect.Field value = holder.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(holder, db);
    }

    /** The signed-in user's own row of the chat database (senders of sent messages refer to it). */
    public static void addChatUser(String userId, String phone) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.chat.UpdateUserTaskKt.updateUserTask(Long.parseLong(userId), phone, "", cont));
    }

    /**
     * The main screen as the app opens it after the login, on its Me tab (the bottom bar's fourth
     * item), with the activities its start opened drained. Returns the tab's page.
     */
    public static MeFragment2 openMeTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        nav.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return (MeFragment2) nav.getHomeItems()[3].page;
    }

    /**
     * The main screen as a user reaches it from the launcher: the guide walked to its end (this device's user
     * registered; the caller-id page next), then the next launch (logged in), with the activities it opened drained.
     */
    public static MainActivity mainFromLauncher() throws Exception {
        ai.braw.aiphone.guide.GuideActivity guide = GuideEndTest.guideAtLastPage();
        guide.getPageTracker().getMBinding().goButton.performClick();
        StartRunTest.next(guide);
        MainActivity main = (MainActivity) StartRunTest.next(StartRunTest.launch());
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }
}
