package unnamed;

import ai.braw.common.base.activity.BaseActivity;

import app.billing.purchase.BillingListener;
import app.billing.purchase.ProductType;
import app.dialog.LoadingDialog;
import app.order.MessagingAutoInit;
import app.order.OrderCredentials;

import kotlin.jvm.functions.Function1;

/**
 * The result of ISubModule.purchaseProductById (SubscribeNavigator): the page's loading dialog,
 * shown before the purchase starts, closes on every outcome, and the caller hears true only when
 * the subscription is delivered (onSubscriptionChanged); a start, restore, created order, error or
 * update reports false, as unnamed.ResultCallback does. Other events change nothing.
 */
public final class PurchaseLoadingCallback implements BillingListener {
    public final BaseActivity activity;
    public final Function1 callback;

    public PurchaseLoadingCallback(BaseActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** The callback runs before the dialog is dismissed; an activity without one only reports. */
    private void finish(boolean delivered) {
        this.callback.invoke(delivered);
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onPurchaseStarted(ProductType type, int code, String message, int errorCode, OrderCredentials credentials, boolean handled) {
        finish(false);
    }

    @Override
    public final void onPurchaseCanceled(ProductType type, String message) {
    }

    @Override
    public final void onPurchaseRestored(ProductType type, String message) {
        finish(false);
    }

    @Override
    public final void onOrderCreated(ProductType type, String productId, String orderId, int code, String message) {
        finish(false);
    }

    @Override
    public final void onOrderFailed(ProductType type, String message) {
    }

    @Override
    public final void onProductQueried(ProductType type, String productId, String price) {
    }

    @Override
    public final void onSubscriptionChanged(ProductType type, String originalPurchaseToken, String newPurchaseToken, boolean success) {
        finish(true);
    }

    @Override
    public final void onProductDetails(ProductType type, MessagingAutoInit details) {
    }

    @Override
    public final void onConsumed(ProductType type, String code, String token, boolean success) {
    }

    @Override
    public final void onPurchaseError(ProductType type, String errorDomain, int errorCode, String errorMessage) {
        finish(false);
    }

    @Override
    public final void onPurchaseUpdated(ProductType type, int responseCode, String debugMessage, MessagingAutoInit details) {
        finish(false);
    }
}
