package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.billing.purchase.PlayBillingClient;
import com.google.gson.JsonObject;
import stubs.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 2 of the billing part, paid: the test itself sets the stand-in's confirmPurchases, so the purchase it
// hands over is confirmed at delivery: the complete page opens and the membership is unlocked.
@RunWith(RobolectricTestRunner.class)
public class ConfirmedPurchaseTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerLogin.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerLogin.stop();
    }

    @Test
    public void confirmedDeliveryOpensTheCompletePageAndUnlocksTheMembership() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        server.confirmPurchases = true;
        JsonObject plan = new JsonObject();
        plan.addProperty("productId", "call_week");
        plan.addProperty("type", "callPlan");
        server.products.add(plan);
        ServerLogin.signIn("paid-test", "paid-token");
        AICallSubcriptionActivity.start(app, "test");
        AICallSubcriptionActivity page = Robolectric.buildActivity(AICallSubcriptionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ServerLogin.idleUntil(100, 50, () -> PlayBillingClient.orderCallback == page);

        PlayBillingClient.deliverSubsProduct(page.getCommonService(), "call_week", "",
                "{\"purchaseToken\":\"store-token\",\"productId\":\"call_week\"}", "ORD-test", false);
        Intent[] next = new Intent[1];
        ServerLogin.idleUntil(100, 50, () -> (next[0] != null || (next[0] = shadowOf(page).getNextStartedActivity()) != null)
                && BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        assertEquals(AISubAndCreditCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        assertTrue(page.isFinishing());
    }
}
