/*
 * Dialog callback for the share variant of the video call screen. onCancel and onResult behave as
 * in the plain call screen: onCancel shows the ChooseNumberDialog or opens subscription management
 * depending on the user's number state, and onResult opens the call-minute purchase page and logs
 * an event. onProgress additionally asks the share activity to check permissions.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoShareActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import android.app.Activity;

import app.analytics.EventRouter;
import app.dialog.DialogCallback;
import app.info.ISubModule;

import dialogs.SubModuleDialogs;

import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class NumberDialogShareCallback extends DialogCallback {
    public final Activity activity;
    public final LivekitVideoShareActivity shareActivity;
    public final ISubModule subModule;

    public NumberDialogShareCallback(ISubModule subModule, LivekitVideoShareActivity livekitVideoShareActivity, LivekitVideoShareActivity livekitVideoShareActivity2) {
        this.subModule = subModule;
        this.activity = livekitVideoShareActivity;
        // activity is used for navigation and dialogs, and shareActivity only for the permission
        // check. The constructor accepts the same instance for both.
        this.shareActivity = livekitVideoShareActivity2;
    }

    @Override
    public final void onCancel() {
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        // Shows the number dialog if getApPls is empty or the number is still valid, and manages
        // the subscription only when numbers exist and the current one has expired.
        if (user.getApPls().isEmpty() || !user.isCurrentNumberExpired()) {
            Activity activity = this.activity;
            SubModuleDialogs.showDialog((ISubModule) CommonUtilsKt.loadServiceChecked(ISubModule.class, "load(ISubModule::class.java)", "load(ISubModule::class.java).first()"), activity, "ChooseNumberDialog");
            return;
        }
        ((SubscribeNavigator) (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)")).toManageSubscribePage(this.activity, "ChooseNumberDialog");

    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onProgress(int i) {
        // The progress value is ignored. Every progress callback triggers a permission check on
        // the share activity.
        this.shareActivity.checkPermissions();
    }

    @Override
    public final void onResult(int i) {
        ((SubscribeNavigator) this.subModule).toPurchaseCallMinutes(this.activity);
        // Records the add-minutes event with no extra parameters after the purchase page is
        // opened.
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_add", null);

    }
}
