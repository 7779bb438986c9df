// Stand-in for Play Billing's BillingClient (an app-store billing service, not rebuilt): a plain store that
// connects at once, answers product details from its own small catalogue (Catalogue), owns no purchase, and
// answers every launched purchase flow unpaid (the user's cancel). It never makes a purchase paid: only a
// test's own call to the app's purchases listener can hand one in, and the store acknowledges or consumes none.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The store's codes for a lost connection and for a purchase it doesn't know. */
    private static final int DISCONNECTED = -1;
    private static final int NOT_OWNED = 8;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** Connects at once; the setup answer comes on the main thread, as the store's would. */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : DISCONNECTED, "");
    }

    /** The catalogue's products among those asked for (id and type both matching), in the order asked. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.products) {
            ProductDetails details = Catalogue.find(asked.productId);
            if (details != null && details.getProductType().equals(asked.productType)) {
                found.add(details);
            }
        }
        answer.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    /** This store sells nothing for real, so the user owns no purchase. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
        answer.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), Collections.<Purchase>emptyList());
    }

    /** The purchase sheet opens (OK), and the user leaves it unpaid: the purchases listener hears the cancel. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(DISCONNECTED, "not connected");
        }
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "not paid"), null));
        return result(BillingResponseCode.OK, "");
    }

    /** No purchase is this store's own, so none can be acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener answer) {
        answer.onAcknowledgePurchaseResponse(result(NOT_OWNED, "purchase not known to the store"));
    }

    /** No purchase is this store's own, so none can be consumed. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener answer) {
        answer.onConsumeResponse(result(NOT_OWNED, "purchase not known to the store"), params.purchaseToken);
    }
}
