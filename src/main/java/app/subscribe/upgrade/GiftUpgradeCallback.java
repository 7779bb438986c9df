/*
 * Receives the boolean outcome of a billing step and routes it by the action code given at
 * construction. Code 0 treats the target as a SubscribeUpgradeForGiftActivity and shows its
 * loading dialog on success or dismisses it on failure. Any other code treats the target as a
 * SubscribeCommonBottomView2 and only writes an error log line. The target is cast when the result
 * arrives, so a target of the wrong type for its code throws ClassCastException at that point.
 */
package app.subscribe.upgrade;

import android.app.Dialog;
import android.util.Log;
import android.view.KeyEvent;

import app.billing.purchase.CompletionListener;

import app.dialog.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

import renreLor.SubscribeUpgradeForGiftActivity;

import widget.SubscribeCommonBottomView2;

public final class GiftUpgradeCallback implements CompletionListener {
    public final int action;
    public final KeyEvent.Callback target;

    public GiftUpgradeCallback(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onResult(boolean success) {
        switch (this.action) {
            case 0:
                SubscribeUpgradeForGiftActivity this$0 = (SubscribeUpgradeForGiftActivity) this.target;
                int i = SubscribeUpgradeForGiftActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (success) {
                    Dialog loading = this$0.getLoading();
                    if (loading != null) loading.show();
                    return;
                }
                LoadingDialog loading2 = this$0.getLoading();
                if (loading2 != null) loading2.dismiss();
                return;
            default:
                SubscribeCommonBottomView2 this$02 = (SubscribeCommonBottomView2) this.target;
                int i2 = SubscribeCommonBottomView2.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Log.e(SubscribeCommonBottomView2.class.getSimpleName(), "RCUICallBack");
                return;
        }
    }
}
