/*
 * Dialog dismiss listener that reports a page click with false to EventRouter only when it was
 * built with true; built with false, it does nothing on dismiss.
 */
package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;

import android.content.DialogInterface;

import app.analytics.EventRouter;

public final class SessionDismissListener implements DialogInterface.OnDismissListener {
    public final boolean resetOnDismiss;

    public SessionDismissListener(boolean z) {
        this.resetOnDismiss = z;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultState = NewZalvoNiaActivity.DEFAULT_STATE;

        if (resetOnDismiss) {
            EventRouter.instance.reportPageClick(false);
        }
    }
}
