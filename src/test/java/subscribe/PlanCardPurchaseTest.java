/*
 * Drives a first purchase from a fresh install. The test seeds the test server with two plan
 * products, opens the Me tab, taps its plan card, and builds whichever page that tap starts. On
 * that page it checks the two price rows, taps the top row, and checks what the server and the app
 * hold afterwards. Each step waits on the main looper until a condition holds before asserting.
 * The store's answer to the buy is detected only through the log, by scanning Robolectric's
 * captured messages with logged.
 */
package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.ble.callbacks.MeFragment2;
import app.billing.ProductInfoHolder;
import app.ui.binding2.ProfileBaseBinding;
import app.ui.binding3.FeatureListBindingBase;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Me tab -> plan card (no plan yet): the subscribe page lists the server's plans with the
// store's prices (the Play Billing stand-in's catalogue), the longer period on top; buying one makes the app's
// order at the server and starts the store's purchase flow, which answers unpaid: the page hears the cancel and
// stays, the order stays unpaid and no plan is granted.
@RunWith(RobolectricTestRunner.class)
public class PlanCardPurchaseTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
        // Emptied before each test so products kept in this static list from an earlier test
        // cannot carry over into this one.
        ProductInfoHolder.productList.clear();
    }

    /**
     * True when any captured log message contains part as a substring; entries whose message is
     * null are skipped.
     */
    static boolean logged(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(part)) return true;
        }
        return false;
    }

    @Test
    public void plansShowTheirPricesAndABuyIsLeftUnpaid() throws Exception {
        // WorkManager.initialize throws if WorkManager is already initialized, so the guard lets
        // this run after another test has set it up.
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        }
        // Both products are phonePlan items; the asserts below expect num_year in the top row and
        // num_month in the bottom row.
        for (String id : new String[] {"num_month", "num_year"}) {
            JsonObject plan = new JsonObject();
            plan.addProperty("productId", id);
            plan.addProperty("type", "phonePlan");
            server.products.add(plan);
        }
        // Kept so the end of the test can check that this user's plan list on the server is still
        // empty.
        ServerLogin s = new ServerLogin();
        MeFragment2 me = FreshApp.openMeTab();
        Activity main = me.requireActivity();
        ((ProfileBaseBinding) me.mBinding).frameLayout.performClick();
        // A one-slot array lets the lambda both store the started intent and test it for null,
        // since a lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        ServerLogin.idleUntil(100, 50, () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(DefaultSubscribePageFrontActivity.class.getName(), next[0].getComponent().getClassName());
        DefaultSubscribePageFrontActivity page = Robolectric.buildActivity(DefaultSubscribePageFrontActivity.class, next[0]).setup().get();
        FeatureListBindingBase plans = (FeatureListBindingBase) page.getBinding();
        // The top row becomes visible once the page has its products, so the price checks only run
        // after this.
        ServerLogin.idleUntil(100, 50, () -> plans.topPayView.getVisibility() == View.VISIBLE);

        assertEquals("Second number, yearly", plans.topProductName.getText().toString());
        // Only the start of the price text is checked; whatever follows the slash is not asserted.
        assertTrue(plans.topPayPrice.getText().toString().startsWith("$59.99/"));
        assertEquals("Second number, monthly", plans.bottomProductName.getText().toString());
        assertTrue(plans.bottomPayPrice.getText().toString().startsWith("$9.99/"));

        ServerLogin.waitFor(() -> true);
        plans.topPayView.performClick();
        ServerLogin.idleUntil(100, 50, () -> logged("apPayCancel"));
        assertTrue("the store's answer: not paid", logged("apPayCancel"));
        assertEquals(1, server.orders.size());
        JsonObject order = server.orders.values().iterator().next();
        // The order's request naming num_year ties the tap on the top row to the yearly plan.
        assertTrue(order.get("request").toString().contains("num_year"));
        assertFalse(order.get("paid").getAsBoolean());
        assertTrue(s.user.plans.isEmpty());
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        // Together with the two checks below, this shows the page stayed open and idle after the
        // cancel: no loading state, not finishing, and no page started.
        assertFalse(Boolean.TRUE.equals(page.getVM().getShowLoading().getValue()));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
