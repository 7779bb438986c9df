package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.ServiceLoader;

import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.number.choose.StartNumChooseActivity;
import ai.braw.number.setting.NumberSettingsTest;
import ai.braw.number.ServerLogin;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.ProductInfoHolder;
import app.billing.purchase.PlayBillingClient;
import app.ble.callbacks.MeFragment2;
import app.ui.binding2.ProfileBaseBinding;
import app.ui.binding3.FeatureListBindingBase;
import app.info.ISubModule;
import com.aiphone.secondphonenumber.R;
import com.google.gson.JsonObject;
import renreLor.SubscribeUpgradeForGiftActivity;
import stubs.server.AppServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Paid: the store (the Play Billing stand-in) answers the plans' details from its
// catalogue, and the test itself sets the server stand-in's confirmPurchases. The AI call page shows the plan, its
// continue makes the app's order at the server (the store's purchase flow answers unpaid), and the
// delivery of that order is confirmed: the complete page opens and the (basic) membership is unlocked. With a
// basic plan, buying a number first offers the basic-to-pro upgrade page, which asks the server for the plans
// over the current one and the store for them; the gift upgrade page asks the store for the upgrade and the
// current plan, shows them, and a confirmed year upgrade opens the gift success page. A number plan bought from the
// Me tab's number card (its add row, with no plan, leads to the plans) lets that row open the number chooser, and
// the number taken there is bound under the plan.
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

    private static void addPlan(String id, String type, int level) {
        JsonObject plan = new JsonObject();
        plan.addProperty("productId", id);
        plan.addProperty("type", type);
        plan.addProperty("productLevel", level);
        server.products.add(plan);
    }

    private static <T extends Activity> T next(Activity from, Class<T> page) throws Exception {
        Intent[] next = new Intent[1];
        ServerLogin.idleUntil(100, 50, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(page.getName(), next[0].getComponent().getClassName());
        T opened = Robolectric.buildActivity(page, next[0]).setup().get();
        ServerLogin.idleUntil(100, 50, () -> PlayBillingClient.orderCallback == opened || !(opened instanceof billing.BaseSubscribeActivity));
        return opened;
    }

    @Before
    public void noPlansListed() {
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        }
        ProductInfoHolder.productList.clear();
        server.products.clear();
        server.orders.clear();
    }

    /** Taps the last row of the Me tab's number card (its add row), what its screen started before drained. */
    private static void tapAddRow(MeFragment2 me) {
        while (shadowOf(me.requireActivity()).getNextStartedActivity() != null) { }
        RecyclerView card = ((ProfileBaseBinding) me.mBinding).manageNumbersLayout.recyclerView;
        card.measure(0, 0);
        card.layout(0, 0, 1000, 2000);
        card.getChildAt(card.getChildCount() - 1).performClick();
    }

    @Test
    public void aNumberPlanBoughtLetsTheAddRowOpenTheChooser() throws Exception {
        FreshApp.reset();
        server.confirmPurchases = true;
        addPlan("num_month", "phonePlan", 2);
        new ServerLogin();
        MeFragment2 me = FreshApp.openMeTab();

        // No plan yet: the number card's add row leads to the plans; the number plan bought there (the store answers
        // unpaid), and its delivery handed in by the test's own call is confirmed: its answer comes on the delivery's
        // worker thread, and the plans page closes.
        tapAddRow(me);
        DefaultSubscribePageFrontActivity page = next(me.requireActivity(), DefaultSubscribePageFrontActivity.class);
        FeatureListBindingBase plans = (FeatureListBindingBase) page.getBinding();
        ServerLogin.idleUntil(100, 50, () -> plans.topPayView.getVisibility() == View.VISIBLE);
        ServerLogin.waitFor(() -> true);
        plans.topPayView.performClick();
        ServerLogin.idleUntil(100, 50, () -> !server.orders.isEmpty());
        PlayBillingClient.deliverSubsProduct(page.getCommonService(), "num_month", "",
                "{\"purchaseToken\":\"number-token\",\"productId\":\"num_month\"}", server.orders.keySet().iterator().next(), false);
        ServerLogin.idleUntil(100, 50, () -> BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        assertEquals("num_month", user.getApPls().get(0).getApProdId());
        assertTrue(user.getAplsHasNumLimit());
        ServerLogin.idleUntil(100, 50, page::isFinishing);
        assertTrue(page.isFinishing());

        // The add row now opens the number chooser; the number taken there is bound under the plan.
        tapAddRow(me);
        StartNumChooseActivity start = next(me.requireActivity(), StartNumChooseActivity.class);
        String taken = NumberSettingsTest.takeFirstNumber(NumberSettingsTest.toNumbersOf212(start));
        AppServer.User owner = server.users.get(user.getUserId());
        assertEquals(taken, owner.numbers.get(0).get("phNum").getAsString());
        assertEquals(taken, owner.plans.get(0).getAsJsonObject().get("apPhNum").getAsString());
    }

    @Test
    public void confirmedDeliveryOpensTheCompletePageAndTheUpgradePages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.confirmPurchases = true;
        addPlan("call_week", "callPlan", 1);
        addPlan("num_year", "phonePlan", 2);
        ServerLogin.signIn("paid-test", "paid-token");
        AICallSubcriptionActivity.start(app, "test");
        AICallSubcriptionActivity page = Robolectric.buildActivity(AICallSubcriptionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ServerLogin.idleUntil(100, 50, () -> PlayBillingClient.orderCallback == page);

        ServerLogin.idleUntil(100, 50, () -> page.findViewById(R.id.has_net).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.has_net).getVisibility());
        if (page.binding.trialSwitch.isChecked()) page.findViewById(R.id.txt_continue).performClick();
        page.findViewById(R.id.txt_continue).performClick();
        ServerLogin.idleUntil(100, 50, () -> !server.orders.isEmpty());
        assertEquals(1, server.orders.size());
        String order = server.orders.keySet().iterator().next();

        PlayBillingClient.deliverSubsProduct(page.getCommonService(), "call_week", "",
                "{\"purchaseToken\":\"store-token\",\"productId\":\"call_week\"}", order, false);
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        ServerLogin.idleUntil(100, 50, user::hasEffectiveSubscribe);
        AISubAndCreditCompleteActivity complete = next(page, AISubAndCreditCompleteActivity.class);
        assertTrue(user.hasEffectiveSubscribe());
        assertTrue(page.isFinishing());
        assertEquals("call_week", user.getApPls().get(0).getApProdId());

        assertFalse(user.canBuyNumber(complete));
        SubscribeBasicUpgradeProActivity basic = next(complete, SubscribeBasicUpgradeProActivity.class);
        ServerLogin.idleUntil(100, 50, () -> Collections.singletonList("num_year").equals(PlayBillingClient.productIds));
        assertEquals(Collections.singletonList("num_year"), PlayBillingClient.productIds);
        assertEquals("call_week", server.lastBodies.get("/aiphone/config/v2/product/upgrade").get("pid").getAsString());

        ServiceLoader.load(ISubModule.class).iterator().next().toGiftUpgradePage(complete);
        SubscribeUpgradeForGiftActivity gift = next(complete, SubscribeUpgradeForGiftActivity.class);
        ServerLogin.idleUntil(100, 50, () -> Arrays.asList("num_year", "call_week").equals(PlayBillingClient.productIds));
        assertEquals(Arrays.asList("num_year", "call_week"), PlayBillingClient.productIds);
        ServerLogin.idleUntil(100, 50, () -> gift.binding.subtitleText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, gift.binding.subtitleText.getVisibility());
        assertTrue(gift.binding.descriptionText.getText().toString().startsWith("$59.99/"));

        PlayBillingClient.deliverSubsProduct(gift.getCommonService(), "num_year", "",
                "{\"purchaseToken\":\"upgrade-token\",\"productId\":\"num_year\"}", "ORD-upgrade", false);
        next(gift, SubscribeWithGiftSuccessActivity.class);
        assertTrue(gift.isFinishing());
        assertFalse(basic.isFinishing());
    }
}
