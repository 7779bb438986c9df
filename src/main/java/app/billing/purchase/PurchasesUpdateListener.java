/*
 * Handles an updated purchase list by first ending the billing connection. An empty list is
 * reported to the handler as no purchase; otherwise every purchase goes to restoreSubs with the
 * API service. Before restoring, it stores the completion listener in the static
 * PlayBillingClient.restoreListener, replacing any earlier one.
 */
package app.billing.purchase;

import com.android.billingclient.api.Purchase;

import app.brarimex.PurchaseRestoreHandler;
import app.network3.ApiService;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesUpdateListener implements PurchasesListener {
    /**
     * Declared as PurchaseCallback, but the only constructor stores a PurchaseRestoreHandler,
     * which the empty-list path casts back to.
     */
    public final PurchaseCallback tokenStore;
    public final CompletionListener completionListener;
    public final ApiService apiService;

    public PurchasesUpdateListener(PurchaseRestoreHandler store, CompletionListener listener, ApiService service) {
        super();
        tokenStore = store;
        completionListener = listener;
        apiService = service;
    }

    @Override
    public void onPurchasesUpdated(List purchases, boolean alreadyHandled) {
        PlayBillingClient.endConnection();
        List<Purchase> current = purchases;

        if (current.isEmpty()) {
            PlayBillingClient.runOnBillingThread();
            ((PurchaseRestoreHandler) tokenStore).onNoPurchase();
        } else {
            PlayBillingClient.restoreListener = completionListener;
            // The lists are filled in step, so index i of each belongs to the same purchase; two
            // purchases give two ids and two tokens.
            ArrayList<String> productIds = new ArrayList<String>();
            ArrayList<String> purchaseTokens = new ArrayList<String>();
            for (Purchase p : current) {
                productIds.add(PlayBillingClient.getFirstProductId(p));
                purchaseTokens.add(p.getPurchaseToken());
            }
            PlayBillingClient.restoreSubs(apiService, productIds, purchaseTokens, tokenStore);
        }
    }
}
