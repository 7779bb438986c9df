package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Collections;

import ai.braw.common.base.app.BaseApplication;
import app.billing.purchase.PlayBillingClient;
import app.network3.TokenInterceptor;
import com.aiphone.secondphonenumber.R;
import com.google.gson.JsonObject;
import stubs.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 1 of the billing part: a subscription page (AI call plans) takes its plans from the server and
// asks the store for them; the store (Play Billing's client, no Play service here) answers unavailable,
// so the page shows its retry view, and a tap on continue starts no purchase: no order, no membership.
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPageTest {
    private static AppServer server;

    // Before the App starts (it builds the app's Retrofit in onCreate on TokenInterceptor's base URL).
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer().start();
        TokenInterceptor.setBaseUrls(server.url(), server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void plansFromServerAskTheStoreAndThePageStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest has no androidx.startup provider yet (see /work/notes/lead4/req-rS.md).
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("productId", "call_week");
        plan.addProperty("type", "callPlan");
        server.products.add(plan);

        AICallSubcriptionActivity.start(app, "test");
        Intent intent = shadowOf(app).getNextStartedActivity();
        AICallSubcriptionActivity page = Robolectric.buildActivity(AICallSubcriptionActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !Collections.singletonList("call_week").equals(PlayBillingClient.productIds); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Collections.singletonList("call_week"), PlayBillingClient.productIds);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_net).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.has_net).getVisibility());

        page.findViewById(R.id.txt_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.orders.isEmpty());
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        assertFalse(page.isFinishing());
    }
}
