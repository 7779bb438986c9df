/*
 * Dialog callback for the video call screen that sends the user to number choice, subscription
 * management or call-minute purchase. onCancel reads the current user from the application to
 * choose between showing the ChooseNumberDialog and opening the manage-subscription page. onResult
 * opens the purchase page through the given subModule and records an analytics event. onConfirm
 * does nothing.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoShareActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import android.app.Activity;

import app.dialog.DialogCallback;
import app.info.ISubModule;

import dialogs.SubModuleDialogs;

import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

import app.analytics.EventRouter;

public final class NumberDialogCallback extends DialogCallback {
    public final Activity activity;
    public final ISubModule subModule;

    public NumberDialogCallback(ISubModule subModule, LivekitVideoShareActivity livekitVideoShareActivity) {
        this.subModule = subModule;
        this.activity = livekitVideoShareActivity;
    }

    @Override
    public final void onCancel() {
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        // The choose-number dialog appears when getApPls is empty or the current number has not
        // expired. The manage page opens only when the list has entries and the number has
        // expired.
        if (user.getApPls().isEmpty() || !user.isCurrentNumberExpired()) {
            Activity activity = this.activity;
            // Both branches pass "ChooseNumberDialog" as the source tag, but this one loads the
            // module through loadServiceChecked rather than loadService.
            SubModuleDialogs.showDialog((ISubModule) CommonUtilsKt.loadServiceChecked(ISubModule.class, "load(ISubModule::class.java)", "load(ISubModule::class.java).first()"), activity, "ChooseNumberDialog");
            return;
        }
        ((SubscribeNavigator) (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)")).toManageSubscribePage(this.activity, "ChooseNumberDialog");

    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onResult(int i) {
        ((SubscribeNavigator) this.subModule).toPurchaseCallMinutes(this.activity);
        // Logged after navigation starts, with no extra parameters.
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_add", null);

    }
}
