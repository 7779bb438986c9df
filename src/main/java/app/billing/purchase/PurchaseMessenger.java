package app.billing.purchase;

import android.app.Activity;

import java.util.HashMap;

import app.analytics.EventRouter;
import app.billing.ProductInfoHolder;
import app.logging2.Logger2;
import app.network3.ApiService;
import app.util.ConfigStoreKt;

/**
 * The purchase flow's failure reporter that CreateOrderSuccessCallback hands to billing.PurchaseTask
 * (the app part of the shrinker-merged app/messaging/PurchaseMessenger.kt, whose six-argument
 * constructor held these six values): a store answer other than OK is told to
 * PlayBillingClient.orderCallback and to analytics. It never reports a purchase as made.
 */
public final class PurchaseMessenger {
    public final ProductType productType;
    public final String productId;
    public final String userId;
    public final String payload;
    public final Activity activity;
    public final ApiService apiService;

    public PurchaseMessenger(ProductType productType, String productId, String userId, String payload,
                             Activity activity, ApiService apiService) {
        this.productType = productType;
        this.productId = productId;
        this.userId = userId;
        this.payload = payload;
        this.activity = activity;
        this.apiService = apiService;
    }

    public void onPurchaseFail(int errorCode, String errorMsg) {
        Logger2.info(PlayBillingClient.logTag, "√ BillingManager -> onPurchaseFail errorCode=" + errorCode + " ,errorMsg =" + errorMsg);
        // The merged file also called a shortened kotlin.jvm.internal.j_2.e(activity, lastSource)
        // here for every code but 6; its callee is not in the tree, so it is not called.
        final BillingListener listener = PlayBillingClient.orderCallback;
        final androidx.datastore.core.DataStore store = ConfigStoreKt.getDataStore2(activity);
        final HashMap<String, Object> properties = new HashMap<>();
        properties.put("pageName", ConfigStoreKt.getPreference(store, "SUBSCRIBE_PAGE_NAME", ""));
        properties.put("from", ConfigStoreKt.getPreference(store, "SUBSCRIBE_FROM", ""));
        // displayCode is always 0 for both events.
        properties.put("displayCode", 0);
        properties.put("test", ProductInfoHolder.getGrayScaleType2());
        properties.put("subType", productType.name());
        properties.put("productId", productId);
        if (errorCode == 1) {
            // Code 1 is the user's cancel ("apPayCancel", listener's onPayCancel).
            if (listener != null) {
                listener.onPurchaseRestored(productType, productId);
            }
            EventRouter.instance.trackSimpleEvent("apPayCancel", properties);
        } else {
            // Every other code is a failed payment ("apPayFailed", listener's onPayFailed).
            if (listener != null) {
                listener.onOrderCreated(productType, productId, "", errorCode, errorMsg);
            }
            properties.put("gpa", "");
            properties.put("errorCode", errorCode);
            properties.put("errorMsg", errorMsg);
            EventRouter.instance.trackSimpleEvent("apPayFailed", properties);
        }
    }
}
