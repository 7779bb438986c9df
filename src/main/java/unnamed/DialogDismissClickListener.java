package unnamed;

import account.AccountInfoCompanion;

import ai.braw.setting.ui.account.AccountInfoActivity;

import android.view.View;

import app.dialog.LoadingDialog;
import app.livekit.Intrinsics;

import sheet.BottomSheetBehavior2;

/**
 * Every type dismisses the same dialog. The types differ only in the name used by the null check,
 * and the default branch also reads the AccountInfoActivity companion.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final int type;
    public final BottomSheetBehavior2 dialogInfo;

    public DialogDismissClickListener(BottomSheetBehavior2 bottomSheetBehavior2, int i) {
        this.type = i;
        this.dialogInfo = bottomSheetBehavior2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        LoadingDialog loadingDialog = this.dialogInfo;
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
                AccountInfoCompanion companion = AccountInfoActivity.Companion;
                Intrinsics.checkNotNullParameter(loadingDialog, "$dialog");
                loadingDialog.dismiss();
                return;
        }
    }
}
