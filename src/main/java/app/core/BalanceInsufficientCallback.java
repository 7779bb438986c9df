/*
 * Handles the two buttons of the insufficient-balance dialog. The result button first rechecks the
 * balance left after the charge. If nothing is left, it sends the user to the credits page or the
 * subscription upgrade page. The other button reports the close through the optional onClose
 * function. Every button press is recorded as a "balance_Insufficien_page_click" event, with a
 * type of add, upgrade or close.
 */
package app.core;

import ai.braw.aichat.helper.ChargeResultMsg;
import ai.braw.common.model.UserInfo;

import android.app.Activity;

import app.analytics.EventRouter;
import app.dialog.DialogCallback;
import app.info.ISubModule;


import kotlin.jvm.functions.Function1;



import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class BalanceInsufficientCallback extends DialogCallback {
    public final Function1 onClose;
    public final ChargeResultMsg chargeResult;
    public final Activity activity;
    public final UserInfo userInfo;

    public BalanceInsufficientCallback(ChargeResultMsg chargeResult, UserInfo userInfo, Activity activity, Function1 onClose) {
        this.chargeResult = chargeResult;
        this.userInfo = userInfo;
        this.activity = activity;
        this.onClose = onClose;
    }

    @Override // app.dialog.DialogCallback
    public final void onResult(int i) {

        // A null balance counts as 0.0, so a missing value falls through to the purchase flow;
        // only a strictly positive balance makes the button do nothing.
        Double balanceAfterLine = this.chargeResult.getBalanceAfterLine();
        if ((balanceAfterLine != null ? balanceAfterLine.doubleValue() : 0.0d) > 0.0d) {
            return;
        }
        boolean isEmpty = this.userInfo.getApPls().isEmpty();
        Activity activity = this.activity;
        // Users with a non-empty ApPls list and an unexpired current number can top up credits.
        // Anyone else, for example with an empty list or an expired number, is sent to upgrade
        // instead.
        if (!isEmpty && !this.userInfo.isCurrentNumberExpired()) {
            ((SubscribeNavigator) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)")).toGetCreditsPage(activity, "callActivity");
            EventRouter.instance.trackSimpleEvent("balance_Insufficien_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "add")));
            return;
        }
        ((ISubModule) CommonUtilsKt.loadServiceChecked(ISubModule.class, "load(ISubModule::class.java)", "load(ISubModule::class.java).first()")).toSubscribeUpgradePage(activity, "callActivity");
        EventRouter.instance.trackSimpleEvent("balance_Insufficien_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "upgrade")));
    }

    @Override // app.dialog.DialogCallback
    public final void onProgress(int i) {
        // The int argument is ignored; onClose may be null, and when present it always receives
        // false.
        Function1 closeCallback = this.onClose;
        if (closeCallback != null) {
            closeCallback.invoke(Boolean.FALSE);
        }
        EventRouter.instance.trackSimpleEvent("balance_Insufficien_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "close")));
    }
}
