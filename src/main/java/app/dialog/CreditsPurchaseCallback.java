package app.dialog;

import ai.braw.common.base.activity.BaseActivity;

import app.billing.purchase.BillingListener;
import app.billing.purchase.ProductType;
import app.order.MessagingAutoInit;
import app.order.OrderCredentials;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The result of the credits purchase started by DialogButtonHandler (mode 2, "inapp" through
 * billing.BillingHelper.launchBilling): the activity's loading closes and the dialog's result
 * callback hears true only when the product is delivered (onConsumed with success, the in-app
 * delivery) or a subscription change arrives; a start, restore, created order, error or update
 * reports false. The selected product (holder) and the shown dialog (dialogList) are the
 * handler's own, shared with it.
 */
public final class CreditsPurchaseCallback implements BillingListener {
    public final BaseActivity activity;
    public final Ref.ObjectRef<Object> holder;
    public final Ref.ObjectRef<Object> dialogList;
    public final Function1<Boolean, kotlin.Unit> dialog;

    public CreditsPurchaseCallback(BaseActivity activity, Ref.ObjectRef<Object> holder, Ref.ObjectRef<Object> dialogList, Function1<Boolean, kotlin.Unit> dialog) {
        this.activity = activity;
        this.holder = holder;
        this.dialogList = dialogList;
        this.dialog = dialog;
    }

    private void finish(boolean delivered) {
        this.dialog.invoke(delivered);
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
        if (success) {
            finish(true);
        }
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
