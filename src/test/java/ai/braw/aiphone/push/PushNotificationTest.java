/*
 * Feeds data maps to AiFirebaseMessagingService.onMessageReceived and runs NotificationWorker
 * through WorkManager, then reads what NotificationManager holds. msgType 1000 carries its title
 * and content into the notification. msgType 1001 carries a metaData JSON with caller and code,
 * and its tap opens MainActivity and then the video call screen. waitForNotification and tap both
 * poll with ServerLogin.runUntil because the notification and the call screen come after work the
 * test has to wait for.
 */
package ai.braw.aiphone.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.StartActivity;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.worker.NotificationWorker;
import ai.braw.number.ServerLogin;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.aiphone.secondphonenumber.R;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Push: a message delivered to the app's messaging service, and the daily reminder worker, each
// post the notification the app builds (title, text, and the screen its tap opens).
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    /**
     * Fails if more than one notification is posted, so a message or worker run that posts twice
     * is caught, not only one that posts none.
     */
    private static Notification waitForNotification() throws InterruptedException {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ServerLogin.runUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        return shadowOf(nm).getAllNotifications().get(0);
    }

    @Test
    public void pushMessageBecomesNotification() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("msgType", "1000");
        data.put("title", "Credits added");
        data.put("content", "5 credits are yours");
        // setupService runs the service's onCreate before the message is handed to it.
        Robolectric.setupService(AiFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm", null, data, null));
        Notification n = waitForNotification();
        assertEquals("Credits added", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5 credits are yours", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent inside the PendingIntent, so the tap target is checked
        // without sending it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void dailyWorkerPostsReminder() throws Exception {
        // WorkManager is set up by the androidx-startup provider, so the provider must exist
        // before getInstance is called.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.aiphone.secondphonenumber.androidx-startup");
        Context app = RuntimeEnvironment.getApplication();
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(NotificationWorker.class));
        Notification n = waitForNotification();
        assertEquals(app.getString(R.string.sub_push_title_2), n.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // getIntExtra defaults to 0, so 3 shows that the worker set the screen type extra.
        assertEquals(3, tap.getIntExtra("INTENT_EXTRA_TYPE", 0));
    }

    /**
     * The JSON is built by joining strings, so caller and code must hold no quote or backslash.
     * The notification is looked up under the id that NotificationSender's counter holds after the
     * post, which the test takes as the id just used.
     */
    private static Notification push1001(String caller, String code) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("msgType", "1001");
        data.put("metaData", "{\"randCaller\":\"" + caller + "\",\"code\":\"" + code + "\"}");
        Robolectric.setupService(AiFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm", null, data, null));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(app.notification2.NotificationSender.INSTANCE.getNotificationCounter());
    }

    /** Taps the notification as the system does, opens the main screen its intent names, and returns the call it opens. */
    private static ai.braw.aicall.model.CallVideoInfo tap(Notification n) throws Exception {
        // send() fires the PendingIntent; the start it causes is recorded on the application's
        // shadow, not on an activity.
        n.contentIntent.send();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent[] call = {null};
        // MainActivity may start other screens first, so intents are taken until one names the
        // LivekitVideoActivity class.
        ServerLogin.runUntil(() -> (call[0] = shadowOf(activity).getNextStartedActivity()) != null
                && call[0].getComponent().getClassName().endsWith("LivekitVideoActivity"));
        return call[0].getParcelableExtra("callVideoInfo");
    }

    /**
     * Both invites are posted before either is tapped, so each notification must keep its own
     * extras. If the second invite overwrote the first one's PendingIntent, the first tap would
     * open caller-two.
     */
    @Test
    public void eachVideoInviteTapOpensItsOwnCall() throws Exception {
        ServerLogin.signIn("push-device", "push-token");
        Notification first = push1001("caller-one", "code-one");
        Notification second = push1001("caller-two", "code-two");
        ai.braw.aicall.model.CallVideoInfo call = tap(first);
        assertEquals("caller-one", call.getRand());
        assertEquals("code-one", call.getCode());
        call = tap(second);
        assertEquals("caller-two", call.getRand());
        assertEquals("code-two", call.getCode());
    }
}
