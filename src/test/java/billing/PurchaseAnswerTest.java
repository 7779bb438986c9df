package billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.billing.purchase.ProductType;
import app.billing.purchase.PurchaseMessenger;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The store's other answers to a launched purchase flow (BillingManager's purchases listener): a cancel is
// reported as the user's cancel ("apPayCancel"), any other code as a failed payment ("apPayFailed" with
// the store's code and message); neither reaches the delivery path.
@RunWith(RobolectricTestRunner.class)
public class PurchaseAnswerTest {

    private static boolean logged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            boolean all = item.msg != null;
            for (String part : parts) all = all && item.msg.contains(part);
            if (all) return true;
        }
        return false;
    }

    private static BillingResult answer(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Test
    public void aCancelAndAFailureAreReportedAsSuch() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = new BillingManager(page.getApplicationContext());
        manager.setPurchaseMessenger(new PurchaseMessenger(ProductType.SUBS, "call_week", "1", "ORD-1", page, null));

        manager.getPurchasesListener().onPurchasesUpdated(answer(BillingClient.BillingResponseCode.USER_CANCELED, "cancelled"), null);
        assertTrue(logged("apPayCancel", "call_week"));

        manager.getPurchasesListener().onPurchasesUpdated(answer(BillingClient.BillingResponseCode.ERROR, "store error"), null);
        assertTrue(logged("apPayFailed", "store error"));
        assertFalse(logged("acknowledgeNonConsumablePurchasesAsync"));
    }
}
