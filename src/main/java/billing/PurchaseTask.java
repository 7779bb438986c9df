package billing;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.List;

import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.PurchaseMessenger;
import app.logging2.Logger2;

/**
 * Opens the store's purchase sheet for one product (queued by CreateOrderSuccessCallback after the
 * order was created). The result of the purchase comes from the store through the billing
 * client's purchases listener (BillingManager.purchasesListener), never from here: a launch that
 * the store refuses is reported to the messenger as a failure.
 */
public final class PurchaseTask implements Runnable {
    public final BillingManager manager;
    public final String productType;
    public final PurchaseMessenger messenger;
    public final ProductDetails product;
    public final String userId;
    public final String payload;
    /** The purchase token of the subscription being replaced, "" when none. */
    public final String oldPurchaseToken;
    /** The subscription replacement mode used with oldPurchaseToken. */
    public final int replacementMode;
    public final Activity activity;

    public PurchaseTask(BillingManager manager, String productType, PurchaseMessenger messenger, ProductDetails product,
                        String userId, String payload, String oldPurchaseToken, int replacementMode, Activity activity) {
        this.manager = manager;
        this.productType = productType;
        this.messenger = messenger;
        this.product = product;
        this.userId = userId;
        this.payload = payload;
        this.oldPurchaseToken = oldPurchaseToken;
        this.replacementMode = replacementMode;
        this.activity = activity;
    }

    @Override
    public void run() {
        BillingFlowParams.ProductDetailsParams.Builder detailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            // A subscription needs an offer token: the product's first offer.
            List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                messenger.onPurchaseFail(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "no subscription offer");
                return;
            }
            detailsParams.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(detailsParams.build()));
        if (!TextUtils.isEmpty(userId)) {
            params.setObfuscatedAccountId(userId);
        }
        if (!TextUtils.isEmpty(payload)) {
            params.setObfuscatedProfileId(payload);
        }
        if (!TextUtils.isEmpty(oldPurchaseToken)) {
            params.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken)
                    .setSubscriptionReplacementMode(replacementMode)
                    .build());
        }
        final BillingFlowParams flowParams = params.build();
        // The store answers this flow through the manager's purchases listener, which reports to this messenger.
        manager.setPurchaseMessenger(messenger);
        // The store's sheet is opened from the activity's main thread (the order callback that
        // queues this task runs on a background thread).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingResult result = manager.getBillingClient().launchBillingFlow(activity, flowParams);
                Logger2.info(PlayBillingClient.logTag, "purchase -> launchBillingFlow code=" + result.getResponseCode() + " msg=" + result.getDebugMessage());
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    messenger.onPurchaseFail(result.getResponseCode(), result.getDebugMessage());
                }
            }
        });
    }
}
