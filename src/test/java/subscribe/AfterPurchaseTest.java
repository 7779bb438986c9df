package subscribe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import ai.braw.common.base.app.BaseApplication;
import app.billing.purchase.PlayBillingClient;
import app.network3.TokenInterceptor;
import com.google.gson.JsonObject;
import stubs.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Job 2 of the billing part: a purchase the store reports (the test's own call) is delivered to the
// server, which does not confirm it as paid: no complete page opens and the membership stays locked.
@RunWith(RobolectricTestRunner.class)
public class AfterPurchaseTest {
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

    /** The app's own report of a delivery the server refused ("apPayDeliverFailed", in its event log). */
    private static boolean deliveryRefused() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("apPayDeliverFailed") && item.msg.contains("payment not confirmed")) return true;
        }
        return false;
    }

    @Test
    public void unconfirmedDeliveryOpensNoCompletePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest has no androidx.startup provider yet (see /work/notes/lead4/req-rS.md).
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("productId", "call_week");
        plan.addProperty("type", "callPlan");
        server.products.add(plan);
        CreditsPageTest.signIn(server);
        AICallSubcriptionActivity.start(app, "test");
        AICallSubcriptionActivity page = Robolectric.buildActivity(AICallSubcriptionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && PlayBillingClient.orderCallback != page; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        PlayBillingClient.deliverSubsProduct(page.getCommonService(), "call_week", "",
                "{\"purchaseToken\":\"store-token\",\"productId\":\"call_week\"}", "ORD-test", false);
        for (int i = 0; i < 100 && !deliveryRefused(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(deliveryRefused());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        assertFalse(page.isFinishing());
    }
}
