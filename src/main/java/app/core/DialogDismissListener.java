/*
 * One dismiss listener class serves several dialogs, told apart by the kind fixed at construction.
 * Kind 0 clears the time-over flag in ZalvoNiaDialogs, and any kind other than 0 or 1 clears
 * BillingDialogState.isShowing.
 */
package app.core;

import ai.braw.setting.ui.set.TransMinuActivity;

import android.content.DialogInterface;

import billing.BillingDialogState;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    // The kind selects which dialog's shown flag gets reset.
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ZalvoNiaDialogs.isTimeOverShown = false;
                return;
            case 1:
                int defaultIndex = TransMinuActivity.DEFAULT_INDEX;
                return;
            default:
                BillingDialogState.isShowing = false;
                return;
        }
    }

}
