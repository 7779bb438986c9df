/*
 * Dialog callback for the timeout page: for any result code, kind 0 resets the view model's retry
 * count and any other kind resets its pending count. Both log the same timeout_page_click event
 * with type click.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;

import app.analytics.EventRouter;
import app.dialog.DialogCallback;

public final class TimeoutCallback extends DialogCallback {
    public final int kind;
    public final ZalvoNiaActivityViewModel viewModel;

    public TimeoutCallback(ZalvoNiaActivityViewModel zalvoNiaActivityViewModel, int i) {
        this.kind = i;
        this.viewModel = zalvoNiaActivityViewModel;
    }

    @Override // app.dialog.DialogCallback
    public final void onResult(int i) {
        int i2 = this.kind;
        ZalvoNiaActivityViewModel zalvoNiaActivityViewModel = this.viewModel;
        switch (i2) {
            case 0:
                // Resetting to 0 makes the retry counter start over once the dialog reports a
                // result.
                zalvoNiaActivityViewModel.setRetryCount(0);
                EventRouter eventRouter = EventRouter.instance;
                eventRouter.trackSimpleEvent("timeout_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "click")));
                return;
            default:
                zalvoNiaActivityViewModel.setPendingCount(0);
                EventRouter eventRouter3 = EventRouter.instance;
                eventRouter3.trackSimpleEvent("timeout_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "click")));
                return;
        }
    }
}
