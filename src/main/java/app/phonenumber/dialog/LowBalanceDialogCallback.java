/*
 * onConfirm only tracks the skip event. onResult ignores its int argument, opens the get-credits
 * page for the held activity with the label "lowBalance", and then tracks the add event.
 */
package app.phonenumber.dialog;

import android.app.Activity;
import app.analytics.EventRouter;
import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;
import app.dialog.DialogCallback;
import app.info.ISubModule;

/**
 * Low credit balance dialog: confirm records the skip, a result opens the get-credits page
 * (kind 3 of the shrinker-merged app.aicall.ui.ActionDialogListener, moved here).
 */
public final class LowBalanceDialogCallback extends DialogCallback {

    public final Activity activity;

    public LowBalanceDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
                EventRouter.instance.trackSimpleEvent("balance_credit_alert_text_skip", null);
                return;
    }

    @Override
    public final void onResult(int i4) {
                // The loaded ISubModule is cast to SubscribeNavigator, so the loaded module must
                // also implement that navigator or the cast throws.
                Object loadService = CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
                ((SubscribeNavigator) ((ISubModule) loadService)).toGetCreditsPage(this.activity, "lowBalance");
                EventRouter.instance.trackSimpleEvent("balance_credit_alert_text_add", null);
                return;
    }
}
