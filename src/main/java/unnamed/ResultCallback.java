/*
 * Reduces billing events to one boolean for the given callback. onSubscriptionChanged reports
 * TRUE. onPurchaseStarted, onPurchaseRestored, onOrderCreated, onPurchaseError and
 * onPurchaseUpdated report FALSE. onOrderFailed, onPurchaseCanceled, onProductQueried,
 * onProductDetails and onConsumed do not run the callback at all.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import app.order.OrderCredentials;
import app.order.MessagingAutoInit;

import app.billing.purchase.BillingListener;
import app.billing.purchase.ProductType;

public final class ResultCallback implements BillingListener {

    public final Function1 callback;

    /**
     * The callback is stored unchecked; a null one fails only when an event that reports a result
     * arrives.
     */
    public ResultCallback(Function1 Callback) {
        this.callback = Callback;
    }

    @Override
    public final void onPurchaseStarted(ProductType orderType, int i, String message, int length, OrderCredentials details, boolean wasInitialized) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onOrderFailed(ProductType orderType, String str) {
    }

    @Override
    public final void onPurchaseRestored(ProductType orderType, String message) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onOrderCreated(ProductType orderType, String productId, String wasInitialized, int dataSize, String str) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onPurchaseCanceled(ProductType orderType, String message) {
    }

    @Override
    public final void onProductQueried(ProductType orderType, String str, String details) {
    }

    @Override
    public final void onSubscriptionChanged(ProductType orderType, String message, String response, boolean z) {
        // This is the only TRUE outcome; none of the event's strings or its flag are forwarded.
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onProductDetails(ProductType orderType, MessagingAutoInit purchase) {
    }

    @Override
    public final void onConsumed(ProductType orderType, String message, String response, boolean z) {
    }

    @Override
    public final void onPurchaseError(ProductType orderType, String index, int i, String message) {
        // An error reports FALSE just like a start, restore or creation, so the callback cannot
        // tell these apart.
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onPurchaseUpdated(ProductType orderType, int i, String message, MessagingAutoInit purchase) {
        this.callback.invoke(Boolean.FALSE);
    }
}
