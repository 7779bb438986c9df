package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.Collections;
import java.util.ServiceLoader;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import ai.braw.number.choose.NumChooseAreaCodeActivity;
import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;
import app.billing.purchase.PurchaseMessenger;
import app.billing.purchase.PurchaseQueryListener;
import app.info.ISubModule;
import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Unpaid: a purchase the store reports (the test's own call, as the store would
// answer a launched purchase flow) goes from the billing client's purchases listener to the app's acknowledge
// step, which needs the store, so nothing is delivered; a delivery handed to the server (the test's own call)
// is refused as not paid: no complete page opens and the membership stays locked; a restore with the store's
// purchase reaches the server's restore, which refuses it too; the manage-subscription
// page, with no plan to manage, sends the user to choose a number.
@RunWith(RobolectricTestRunner.class)
public class AfterPurchaseTest extends ServerLogin.WithServer {

    /** Whether the app logged a line holding all [parts] (its own log and event lines). */
    private static boolean logged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            boolean all = item.msg != null;
            for (String part : parts) all = all && item.msg.contains(part);
            if (all) return true;
        }
        return false;
    }

    @Test
    public void aPurchaseTheServerDoesNotConfirmOpensNoCompletePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("productId", "call_week");
        plan.addProperty("type", "callPlan");
        server.products.add(plan);
        String uid = ServerLogin.signIn("after-test", "after-token").getUserId();
        AICallSubcriptionActivity.start(app, "test");
        AICallSubcriptionActivity page = Robolectric.buildActivity(AICallSubcriptionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ServerLogin.idleUntil(100, 50, () -> PlayBillingClient.orderCallback == page);

        // The flow's messenger is the manager's once PurchaseTask launches the flow; the store answers "bought".
        BillingManager manager = PlayBillingClient.billingExecutor;
        manager.setPurchaseMessenger(new PurchaseMessenger(ProductType.SUBS, "call_week", uid, "ORD-flow", page, page.getCommonService()));
        Purchase bought = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"call_week\",\"purchaseToken\":\"store-token\","
                + "\"purchaseState\":0,\"acknowledged\":false}", "");
        manager.getPurchasesListener().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        ServerLogin.idleUntil(100, 50, () -> logged("acknowledgeNonConsumablePurchasesAsync", "ORD-flow"));
        assertTrue(logged("acknowledgeNonConsumablePurchasesAsync", "ORD-flow"));
        assertFalse("nothing delivered without the store's acknowledgement", server.lastBodies.containsKey("/appct/aiphone/dlv"));

        PlayBillingClient.deliverSubsProduct(page.getCommonService(), "call_week", "",
                "{\"purchaseToken\":\"store-token\",\"productId\":\"call_week\"}", "ORD-test", false);
        ServerLogin.idleUntil(100, 50, () -> logged("apPayDeliverFailed", "payment not confirmed"));
        assertTrue(logged("apPayDeliverFailed", "payment not confirmed"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        assertFalse(page.isFinishing());

        // Restore (the video call page's restore text): the page's store connection queries the owned purchases;
        // the store's answer (the test's: the purchase above) is what restore hands to the server's restore,
        // which confirms nothing.
        ISubModule module = ServiceLoader.load(ISubModule.class).iterator().next();
        module.toVideoCallPage(page);
        SubscribeVideoCallPageActivity videoPage = Robolectric.buildActivity(SubscribeVideoCallPageActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ServerLogin.idleUntil(100, 50, () -> PlayBillingClient.orderCallback == videoPage);
        ServerLogin.idleUntil(100, 50, () -> PlayBillingClient.serviceConnected);
        new PurchaseQueryListener(videoPage.getCommonService(), videoPage).onQueryPurchasesResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        ServerLogin.waitFor(() -> true);
        videoPage.getBinding().restoreText.performClick();
        ServerLogin.idleUntil(100, 50, () -> logged("restoreSubs -> onFailure", "1007"));
        assertTrue(logged("restoreSubs -> onFailure", "1007"));
        String restored = server.lastBodies.get("/appct/aiphone/rst").get("apBd").getAsString();
        assertTrue(restored, restored.contains("call_week") && restored.contains("store-token"));
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());

        module.toManageSubscribePage(page, "test");
        ManageSubcriptionActivity manage = Robolectric.buildActivity(ManageSubcriptionActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        Intent[] next = new Intent[1];
        ServerLogin.idleUntil(100, 50, () -> (next[0] = shadowOf(manage).getNextStartedActivity()) != null);
        assertEquals(NumChooseAreaCodeActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
