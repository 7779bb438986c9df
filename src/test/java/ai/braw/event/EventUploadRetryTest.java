package ai.braw.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import ai.braw.number.ServerLogin;
import analytics.upload.AnalyticsReporter;
import app.analytics2.AnalyticsCoordinator;
import app.network3.TokenInterceptor;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rule the event log reporting rests on: events whose upload failed (the report server can't be
// reached) stay stored, and the next upload sends them.
@RunWith(RobolectricTestRunner.class)
public class EventUploadRetryTest extends ServerLogin.WithServer {
    @Test
    public void eventsOfAFailedUploadGoWithTheNextOne() throws Exception {
        EventLogReportTest.firstLaunchLogin();

        // the report server can't be reached (nothing listens on the discard port): the upload fails
        TokenInterceptor.setBaseUrls("http://127.0.0.1:9", "http://127.0.0.1:9");
        AnalyticsReporter reporter = AnalyticsReporter.getInstance();
        ServerLogin.idleUntil(400, 25, () -> {
            reporter.triggerUpload();
            return AnalyticsCoordinator.instance.failureCount > 0;
        });
        ServerLogin.idleUntil(400, 25, () -> !reporter.getUploadInProgress().get());
        assertTrue(AnalyticsCoordinator.instance.failureCount > 0);
        assertTrue(server.logReports.isEmpty());

        // reachable again: the next upload sends the kept events
        TokenInterceptor.setBaseUrls(server.url(), server.url());
        ServerLogin.idleUntil(400, 25, () -> {
            reporter.triggerUpload();
            return !server.logReports.isEmpty();
        });
        List<String> events = new ArrayList<>();
        String msg = server.logReports.get(0).get("msg").getAsString();
        for (JsonElement e : JsonParser.parseString(msg).getAsJsonObject().getAsJsonArray("events")) {
            events.add(e.getAsJsonObject().getAsJsonObject("data").get("event").getAsString());
        }
        assertTrue(events.toString(), events.contains("jgzwxs"));
        ServerLogin.idleUntil(400, 25, () -> !reporter.getUploadInProgress().get());
        assertEquals(0, AnalyticsCoordinator.instance.failureCount);
    }
}
