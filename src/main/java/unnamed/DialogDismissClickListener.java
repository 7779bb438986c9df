/*
 * Click listener that dismisses the dialog it was built with: every type, including values outside
 * 0 to 2, ends in the same dismiss call, and the type only changes which name the null check
 * reports.
 */
package unnamed;


import ai.braw.setting.ui.account.AccountInfoActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialogInfo;

    /**
     * The dialog comes first and the type second, the reverse of the field order. A null dialog is
     * accepted here and fails only at click time, when the null check throws.
     */
    public DialogDismissClickListener(Dialog bottomSheetBehavior2, int i) {
        this.type = i;
        this.dialogInfo = bottomSheetBehavior2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog loadingDialog = this.dialogInfo;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(loadingDialog, "$dialog");
                loadingDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(loadingDialog, "$bottomSheetDialog");
                loadingDialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(loadingDialog, "$dialog");
                loadingDialog.dismiss();
                return;
            default:
                AccountInfoActivity.Companion companion = AccountInfoActivity.Companion;
                Intrinsics.checkNotNullParameter(loadingDialog, "$dialog");
                loadingDialog.dismiss();
                return;
        }
    }
}
