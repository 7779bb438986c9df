/*
 * Handles the same balance alert as the activity-only variant but also carries the CallInfo of the
 * call being placed. Cancel sends a user with a non-empty apPls list and an expired current number
 * to subscription management, and everyone else to the number-choosing dialog. Confirm records a
 * skip event, and a result opens the call-minutes purchase screen and records an add event.
 * Progress updates are the extra step: each one asks CallFlowUtils to refresh the rate shown for
 * this call.
 */
package aicall.callbacks;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.UserInfo;

import app.analytics.EventRouter;
import app.dialog.DialogCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.info.ISubModule;
import app.subscribe.DialogFlags;
import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class BalanceAlertWithCallListener extends DialogCallback {

    public final ISubModule subModule;

    public final AppCompatActivity activity;

    /**
     * The call whose rate onProgress refreshes; none of the other callbacks read it.
     */
    public final CallInfo callInfo;

    public BalanceAlertWithCallListener(ISubModule subModule, AppCompatActivity appCompatActivityHost, CallInfo callInfo) {
        this.subModule = subModule;
        this.activity = appCompatActivityHost;
        this.callInfo = callInfo;
    }

    @Override
    public final void onCancel() {
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        if (!user.getApPls().isEmpty() && user.getCurrentNumberExpired()) {
            ISubModule iSubModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
            AppCompatActivity appCompatActivityHost = this.activity;
            ((SubscribeNavigator) iSubModule).toManageSubscribePage(appCompatActivityHost, "ChooseNumberDialog");
            return;
        }
        AppCompatActivity appCompatActivityHost2 = this.activity;
        ISubModule iSubModule2 = (ISubModule) CommonUtilsKt.loadServiceChecked(ISubModule.class, "load(ISubModule::class.java)", "load(ISubModule::class.java).first()");
        DialogFlags.showDialog(iSubModule2, appCompatActivityHost2, "ChooseNumberDialog");
    }

    @Override
    public final void onConfirm() {
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_skip", null);
    }

    @Override
    public final void onProgress(int i) {
        // Runs on every progress callback whatever the int value, so the rate is refreshed for the
        // same callInfo each time.
        CallFlowUtils.refreshCallRate(this.activity, this.callInfo);
    }

    @Override
    public final void onResult(int i) {
        ISubModule subModule = this.subModule;
        AppCompatActivity appCompatActivityHost = this.activity;
        ((SubscribeNavigator) subModule).toPurchaseCallMinutes(appCompatActivityHost);
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_add", null);
    }
}
