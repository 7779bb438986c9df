/*
 * Reacts to the buttons of a balance alert dialog for a host activity. On cancel, the route
 * depends on the current user: a user with a non-empty apPls list whose current number has expired
 * goes to the subscription management page, and anyone else gets the number-choosing dialog; both
 * paths tag the source as "ChooseNumberDialog". Confirm only records a skip event, and the result
 * callback opens the call-minutes purchase screen and records an add event.
 */
package aicall.callbacks;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import android.app.Activity;

import app.analytics.EventRouter;
import app.dialog.DialogCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.info.ISubModule;
import app.subscribe.DialogFlags;
import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class BalanceAlertListener extends DialogCallback {

    public final ISubModule subModule;

    public final Activity activity;

    public BalanceAlertListener(ISubModule subModule, AppCompatActivity activity) {
        this.subModule = subModule;
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        // Both conditions must hold; an expired number with an empty apPls list falls through to
        // the dialog below.
        if (!user.getApPls().isEmpty() && user.getCurrentNumberExpired()) {
            ISubModule iSubModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
            Activity activity = this.activity;
            ((SubscribeNavigator) iSubModule).toManageSubscribePage(activity, "ChooseNumberDialog");
            return;
        }
        Activity activity2 = this.activity;
        ISubModule iSubModule2 = (ISubModule) CommonUtilsKt.loadServiceChecked(ISubModule.class, "load(ISubModule::class.java)", "load(ISubModule::class.java).first()");
        DialogFlags.showDialog(iSubModule2, activity2, "ChooseNumberDialog");
    }

    @Override
    public final void onConfirm() {
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_skip", null);
    }

    @Override
    public final void onResult(int i) {
        // The int argument is ignored, so any result value leads to the purchase screen, reached
        // through the module passed to the constructor.
        ISubModule subModule = this.subModule;
        Activity activity = this.activity;
        ((SubscribeNavigator) subModule).toPurchaseCallMinutes(activity);
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_add", null);
    }
}
