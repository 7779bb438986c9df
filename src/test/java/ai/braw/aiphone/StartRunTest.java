package ai.braw.aiphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.number.ServerLogin;
import ai.braw.setting.ui.register.BindPhoneActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The README's start command: the app launched the way the launcher launches it (the manifest's
// MAIN/LAUNCHER activity), against the server stand-in on 127.0.0.1. It follows every activity the
// app starts, printing its name and the texts on its screen: the first run shows the guide, whose
// pages are walked with its continue button to its last page and "go" button (device registration,
// login, invitation exchange) to the caller-id page (no local number yet), the daily reminder cancelled; a
// second launch goes straight to the main screen.
@RunWith(RobolectricTestRunner.class)
public class StartRunTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    @BeforeClass
    public static void printServer() {
        System.out.println("server stand-in: " + server.url());
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().replace('\n', ' '));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void print(String what, View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        System.out.println(what + "\n    texts: " + out);
    }

    /** Starts the activity of the intent as Android would, and prints it. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        print("ACTIVITY " + cls.getName(), a.getWindow().getDecorView());
        return a;
    }

    /** Waits (the app's requests answer on OkHttp threads) for the next activity the app starts, and opens it. */
    public static Activity next(Activity from) throws Exception {
        Intent[] intent = {null};
        ServerLogin.runUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(intent[0]);
    }

    public static Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("LAUNCH " + launcher);
        return open(launcher);
    }

    /** The state of the guide's daily reminder (GuideActivity schedules it). */
    private static WorkInfo.State reminder() {
        try {
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("daily_notification_work").get();
            return work.isEmpty() ? null : work.get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstRunShowsGuideThenMain() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.aiphone.secondphonenumber.androidx-startup");
        GuideActivity guide = (GuideActivity) next(launch());
        int pages = guide.binding.getViewPager().getAdapter().getItemCount();
        for (int page = 0; page < pages; page++) {
            if (page > 0) guide.binding.getBtnContinue().performClick();
            idle();
            androidx.fragment.app.Fragment shown = guide.getSupportFragmentManager().findFragmentByTag("f" + page);
            print("  guide page " + page + " " + shown.getClass().getSimpleName(), shown.getView());
        }
        assertEquals(WorkInfo.State.ENQUEUED, reminder());
        guide.getPageTracker().getMBinding().goButton.performClick();
        // No local number yet: the guide's end opens the caller-id page (GuideConfig's default preGuideCallerIdPageShow 1).
        assertEquals(BindPhoneActivity.class, next(guide).getClass());
        ServerLogin.runUntil(() -> reminder() == WorkInfo.State.CANCELLED);
        assertEquals("the daily reminder ends with the guide", WorkInfo.State.CANCELLED, reminder());
        assertEquals("a launch logs in once", 1, server.logins);

        System.out.println("--- second launch");
        MainActivity main = (MainActivity) next(launch());
        idle();
        assertEquals("a launch logs in once", 2, server.logins);
        // the Me tab names a user without a name by the user's code at the server
        ((app.binding4.MainBindingBase) main.getMBinding()).bottomNavigation.getChildAt(3).performClick();
        idle();
        String uid = server.users.keySet().iterator().next();
        assertEquals("ID: " + uid, ((app.ui.binding2.ProfileBaseBinding) ((app.ble.callbacks.MeFragment2) ((app.binding4.MainBindingBase)
                main.getMBinding()).bottomNavigation.getHomeItems()[3].page).getMBinding()).getIdText().getText().toString());
    }
}
