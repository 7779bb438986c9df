/*
 * Turns order events into a yes-or-no result for the given callback and closes the activity's
 * loading dialog. onUpdate reports TRUE. onCode, onStart, onStatus, onOrderResult and onRetry
 * report FALSE. onFinish only closes the loading dialog, and onError, onToken, onPayment and
 * onCancel do nothing. Where both happen, the callback runs before the dismiss.
 */
package unnamed;

import ai.braw.common.base.activity.BaseActivity;

import app.dialog.LoadingDialog;
import kotlin.jvm.functions.Function1;

import app.order.OrderCredentials;
import app.order.OrderEventListener;

public final class LoadingDismissCallback implements OrderEventListener {

    public final Function1 callback;
    public final BaseActivity activity;

    /**
     * The activity comes first and the callback second; neither is checked here.
     */
    public LoadingDismissCallback(BaseActivity baseActivity, Function1 function1) {
        this.callback = function1;
        this.activity = baseActivity;
    }

    @Override
    public final void onCode(int i, String str) {
        this.callback.invoke(Boolean.FALSE);
        // getLoading can return null when the activity has no loading dialog, and the dismiss is
        // then skipped.
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onStart() {
        // onStart reports FALSE just like the error-style events, so the callback cannot tell them
        // apart.
        this.callback.invoke(Boolean.FALSE);
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onFinish() {
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onToken(String token) {
    }

    @Override
    public final void onStatus(int i, String str) {
        this.callback.invoke(Boolean.FALSE);
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onOrderResult(String str, int i, String str2, int i2, OrderCredentials orderCredentials, boolean z) {
        this.callback.invoke(Boolean.FALSE);
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onPayment(String orderId, String payment) {
    }

    @Override
    public final void onRetry(int i, String str, String str2) {
        this.callback.invoke(Boolean.FALSE);
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onUpdate(String orderId, String status, String channel, boolean wasInitialized) {
        // This is the only event that reports TRUE; the order id, status, channel and flag are not
        // passed on.
        this.callback.invoke(Boolean.TRUE);
        LoadingDialog loadingDialog = this.activity.getLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onCancel() {
    }
}
