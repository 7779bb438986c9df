package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.AppConfig;
import ai.braw.common.model.CampaignSubConfig;
import ai.braw.common.model.GuideConfig;
import ai.braw.common.model.PageConfig;
import ai.braw.common.model.SubscriptionConfig;
import ai.braw.number.ServerLogin;
import ai.braw.setting.ui.register.RegisterSuccessActivity;
import app.billing.purchase.PlayBillingClient;
import app.info.ISubModule;
import app.util.ConfigStoreKt;
import com.aiphone.secondphonenumber.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The guide's last step lets SubscriptionRouter pick the subscribe page (here the
// ad campaign's page config, display type 23: the select-plan page); that page and the module's other
// subscribe pages ask the store (the Play Billing stand-in) for the server's plans; the store sells none of
// these (ids outside its catalogue), so each page shows that no product is available (the video call page its
// retry view); the upgrade page closes for a user with no plan; the AI call page's continue starts no purchase: no
// order, no membership.
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPageTest extends ServerLogin.WithServer {

    private static void addPlan(String id, String type) {
        JsonObject plan = new JsonObject();
        plan.addProperty("productId", id);
        plan.addProperty("type", type);
        server.products.add(plan);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Builds the page [intent] opens and waits until it has asked the store for the plans. */
    private static Activity open(Intent intent) throws Exception {
        PlayBillingClient.productIds = null;
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        ServerLogin.idleUntil(100, 50, () -> PlayBillingClient.productIds != null && PlayBillingClient.orderCallback == page);
        return page;
    }

    @Test
    public void theRouterPicksThePageAndEveryPageAsksTheStoreForTheServersPlans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        addPlan("call_day", "callPlan");
        addPlan("num_week", "phonePlan");
        addPlan("Credit_100", "credit");
        ServerLogin.signIn("pages-test", "pages-token");
        // The app's config loads at start (cached, then the server's): let it land before the test's own.
        ServerLogin.idleUntil(10, 50, () -> false);
        AppConfig config = BaseApplication.Companion.getInstance().getAppConfig();
        GuideConfig guide = new GuideConfig();
        guide.setNeedIntoSubscribePage(1);
        config.setGuideConfig(guide);
        SubscriptionConfig subscription = new SubscriptionConfig();
        subscription.setCampaignSubConfig(Collections.singletonList(
                new CampaignSubConfig("summer", Collections.singletonList(new PageConfig(23, 100, 12, null)))));
        config.setSubscriptionConfig(subscription);
        // The app's own campaign override (AdjustTracker.getAdCampaignConfig).
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(app), "adCampaignTestConfig", "summer");

        RegisterSuccessActivity guideEnd = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        guideEnd.findViewById(R.id.AIButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picked = shadowOf(guideEnd).getNextStartedActivity();
        assertEquals(SubscribeSelectPlanActivity.class.getName(), picked.getComponent().getClassName());
        assertTrue("the guide page closes behind it", guideEnd.isFinishing());
        assertEquals(12, (int) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(app), "showclienttypt", 0));

        ISubModule module = ServiceLoader.load(ISubModule.class).iterator().next();
        List<Runnable> entries = Arrays.asList(
                () -> module.toSubscribeDesignPage(app),
                () -> module.toSubscribePageFront2(app),
                () -> module.toVideoCallIntroPage(app),
                () -> module.toSubAndCreditPage(app));
        List<Intent> intents = new java.util.ArrayList<>(Collections.singletonList(picked));
        for (Runnable entry : entries) {
            entry.run();
            intents.add(shadowOf(app).getNextStartedActivity());
        }
        for (Intent intent : intents) {
            Activity page = open(intent);
            assertEquals(intent.getComponent().getClassName(), Arrays.asList("call_day", "num_week", "Credit_100"), PlayBillingClient.productIds);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(intent.getComponent().getClassName(), shows(page.getWindow().getDecorView(), page.getString(R.string.no_product_available)));
            assertFalse(page.isFinishing());
        }
        // The video call page asks only for the number plans and shows its retry view.
        module.toVideoCallPage(app);
        Activity videoPage = open(shadowOf(app).getNextStartedActivity());
        assertEquals(Collections.singletonList("num_week"), PlayBillingClient.productIds);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, videoPage.findViewById(R.id.no_net).getVisibility());
        // The pages the manifest declares that open by intent: each asks for the plans of its kind.
        Object[][] byIntent = {
                {AINumberSubcriptionActivity.class, Collections.singletonList("num_week")},
                {AISubAndCreditActivity.class, Collections.singletonList("Credit_100")},
                {SubscribeWithGiftPageActivity.class, Collections.singletonList("num_week")},
                {SubscribeBasicAndProActivity.class, Arrays.asList("call_day", "num_week", "Credit_100")}};
        for (Object[] p : byIntent) {
            Activity page = open(new Intent(app, (Class<?>) p[0]));
            assertEquals(((Class<?>) p[0]).getName(), p[1], PlayBillingClient.productIds);
            assertFalse(page.isFinishing());
        }
        // The upgrade page needs a plan to upgrade from: without one it closes.
        module.toSubscribeUpgradePage(videoPage, "test");
        Activity upgrade = Robolectric.buildActivity(renreLor.SubscribeUpgradeActivity.class,
                shadowOf(videoPage).getNextStartedActivity()).setup().get();
        ServerLogin.idleUntil(40, 50, upgrade::isFinishing);
        assertTrue(upgrade.isFinishing());

        AICallSubcriptionActivity.start(app, "test");
        AICallSubcriptionActivity callPage = (AICallSubcriptionActivity) open(shadowOf(app).getNextStartedActivity());
        assertEquals(Collections.singletonList("call_day"), PlayBillingClient.productIds);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, callPage.findViewById(R.id.no_net).getVisibility());
        assertEquals(View.GONE, callPage.findViewById(R.id.has_net).getVisibility());
        callPage.findViewById(R.id.txt_continue).performClick();
        ServerLogin.idleUntil(6, 50, () -> false);
        assertTrue(server.orders.isEmpty());
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        assertFalse(callPage.isFinishing());
    }
}
