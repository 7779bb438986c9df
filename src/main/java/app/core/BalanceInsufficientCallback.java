package app.core;

import ai.braw.aichat.helper.ChargeResultMsg;
import ai.braw.common.model.UserInfo;

import android.app.Activity;

import app.analytics.EventRouter;
import app.callbacks2.CloseListener;
import app.dialog.DialogCallback;
import app.info.ISubModule;


import lambdas.Callback1;


import navigation.SubModuleNavigation;

import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

/**
 * Runs when the dialog for a charge result with too little balance is answered. onResult navigates
 * to a page and onProgress acts as the close action.
 */
public final class BalanceInsufficientCallback extends DialogCallback {
    public final Callback1 onClose;
    public final ChargeResultMsg chargeResult;
    public final Activity activity;
    public final UserInfo userInfo;

    public BalanceInsufficientCallback(ChargeResultMsg chargeResult, UserInfo userInfo, Activity activity, CloseListener onClose) {
        this.chargeResult = chargeResult;
        this.userInfo = userInfo;
        this.activity = activity;
        this.onClose = onClose;
    }

    @Override // app.dialog.DialogCallback
    public final void onResult(int i) {

        // A null balance counts as 0. Any positive balance after the line returns without
        // navigating or logging.
        Double balanceAfterLine = this.chargeResult.getBalanceAfterLine();
        if ((balanceAfterLine != null ? balanceAfterLine.doubleValue() : 0.0d) > 0.0d) {
            return;
        }
        // A user with a non-empty ApPls list and an unexpired current number goes to the credits
        // page. Everyone else, including users with an empty list, goes to the upgrade page.
        boolean isEmpty = this.userInfo.getApPls().isEmpty();
        Activity activity = this.activity;
        if (!isEmpty && !this.userInfo.getCurrentNumberExpired_2()) {
            ((SubscribeNavigator) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)")).toGetCreditsPage(activity, "callActivity");
            // Each branch logs the same event with its own "type" value: add, upgrade or close.
            EventRouter.instance.trackSimpleEvent("balance_Insufficien_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "add")));
            return;
        }
        SubModuleNavigation.openUpgradePage((ISubModule) CommonUtilsKt.loadServiceWithChecks(ISubModule.class, "load(ISubModule::class.java)", "load(ISubModule::class.java).first()"), activity, "callActivity");
        EventRouter.instance.trackSimpleEvent("balance_Insufficien_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "upgrade")));
    }

    @Override // app.dialog.DialogCallback
    public final void onProgress(int i) {
        // onClose may be null. When set, it is always told false here.
        Callback1 closeCallback = this.onClose;
        if (closeCallback != null) {
            closeCallback.invoke(Boolean.FALSE);
        }
        EventRouter.instance.trackSimpleEvent("balance_Insufficien_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "close")));
    }
}
