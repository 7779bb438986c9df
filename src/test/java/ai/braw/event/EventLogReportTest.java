package ai.braw.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.event.network.EventPayloadSigner;
import ai.braw.number.ServerLogin;
import analytics.AnalyticsInitializer;
import analytics.upload.AnalyticsReporter;
import app.network3.AppSessionKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The event log reporting (ai/braw/event): on a first launch the tracker starts with the app, the
// events the first login tracks (device registration) are stored, and the app's upload sends them,
// signed, to the server stand-in's log report.
@RunWith(RobolectricTestRunner.class)
public class EventLogReportTest extends ServerLogin.WithServer {
    @Test
    public void trackedEventReachesTheLogReport() throws Exception {
        firstLaunchLogin();
        // the app's upload of what its tracker stored (the login's events are saved in the background: ask
        // again until a report is sent)
        ServerLogin.idleUntil(400, 25, () -> {
            AnalyticsReporter.getInstance().triggerUpload();
            return !server.logReports.isEmpty();
        });

        JsonObject report = server.logReports.get(0);
        assertEquals("ANALYSE", report.get("topic").getAsString());
        String msg = report.get("msg").getAsString();
        assertEquals(EventPayloadSigner.digest(msg.substring(0, 64) + msg.substring(msg.length() - 64)), report.get("sign").getAsString());
        List<String> events = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(msg).getAsJsonObject().getAsJsonArray("events")) {
            events.add(e.getAsJsonObject().getAsJsonObject("data").get("event").getAsString());
        }
        assertTrue(events.toString(), events.contains("jgzwxs"));
    }

    /**
     * A first launch: the tracker starts with the app (on a device with an Android id: the tracker
     * uploads only with one, Robolectric's device has none), then the first login tracks the device
     * registration.
     */
    static void firstLaunchLogin() throws InterruptedException {
        BaseApplication application = BaseApplication.Companion.getInstance();
        application.setUser(new UserInfo()); // a first launch: no user id yet
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ServerLogin.idleUntil(400, 25, AnalyticsInitializer::getInitialized);
        assertTrue(AnalyticsInitializer.getInitialized());

        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> AppSessionKt.appLogin(application.getCommonService(), application, "test", true, ok -> {
                    loggedIn.set(ok);
                    return Unit.INSTANCE;
                }, cont));
        ServerLogin.idleUntil(400, 25, () -> loggedIn.get() != null);
    }
}
