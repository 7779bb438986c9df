/*
 * Answers a dialog about call balance and logs the choice. Confirm only logs a skip event. Any
 * result opens the call-minutes purchase page and logs an add event. Cancel opens subscription
 * management or the sub-module page, depending on the user's numbers.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import app.info.ISubModule;
import app.analytics.EventRouter;
import dn.SubModuleNavigator;
import app.dialog.DialogCallback;
import unnamed.CommonUtilsKt;
import unnamed.SubModuleImpl;

public final class ChooseNumberCallback extends DialogCallback {
    public final ISubModule $subModule;
    public final CallingActivity $activity;

    public ChooseNumberCallback(ISubModule subModule, CallingActivity callingActivity) {
        this.$subModule = subModule;
        this.$activity = callingActivity;
    }

    @Override
    public final void onConfirm() {
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_skip", null);
    }

    @Override
    public final void onResult(int i) {
        ((SubModuleImpl) this.$subModule).toPurchaseCallMinutes(this.$activity);
        EventRouter.instance.trackSimpleEvent("balance_credit_alert_call_add", null);
    }

    @Override
    public final void onCancel() {
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        // hasNumbers is true only when getApPls returns a non-empty list.
        boolean hasNumbers = !user.getApPls().isEmpty();
        CallingActivity activity = this.$activity;
        // Subscription management is chosen only when the user has at least one number and the
        // current one has expired; an empty list or a number that has not expired takes the else
        // path.
        if (hasNumbers && user.getCurrentNumberExpired()) {
            ((SubModuleImpl) (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)"))
                    .toManageSubscribePage(activity, "ChooseNumberDialog");
        } else {
            // Both paths pass the same source tag, "ChooseNumberDialog", to the page they open.
            SubModuleNavigator.open((ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)",
                    "load(ISubModule::class.java).first()"), activity, "ChooseNumberDialog");
        }
    }
}
