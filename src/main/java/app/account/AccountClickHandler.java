/*
 * Handles clicks from an account bottom sheet, choosing the action by the mode fixed at
 * construction. Mode 0 starts a Google one-tap sign-in to link the account. Any other mode opens a
 * delete-account confirmation whose callback comes from DeleteConfirmCallback. Both paths dismiss
 * the sheet once their work has started.
 */
package app.account;

import ai.braw.common.widget.DialogInfo;
import ai.braw.setting.ui.account.AccountInfoActivity;
import ai.braw.setting.ui.login.LoginViewModel;

import android.view.View;

import analytics.upload.AutoReplyEditLauncher;

import app.analytics.EventRouter;
import app.dialog.DialogHelper;

import com.aiphone.secondphonenumber.R;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class AccountClickHandler implements View.OnClickListener {

    /**
     * 0 selects the link-Google branch; every other value, negative ones included, selects the
     * delete-confirmation branch.
     */
    public final int mode;

    public final AccountInfoActivity activity; 

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public AccountClickHandler(AccountInfoActivity accountInfoActivity, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int peekHeight) {
        this.mode = peekHeight;
        this.activity = accountInfoActivity;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AccountInfoActivity context = this.activity;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Loading is shown and the refresh and bound flags are set before sign-in begins,
                // so they are in place even if no request exists.
                context.getAccountInfoVm().getShowLoading().setValue(Boolean.TRUE);
                context.needsRefresh = true;
                context.loginVmDelegate.getValue().bound = true;
                LoginViewModel loginViewModel = context.loginVmDelegate.getValue();
                loginViewModel.from = "setting";
                EventRouter.instance.trackSimpleEvent("login_btn_google", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("from", "setting")));
                com.google.android.gms.auth.api.identity.BeginSignInRequest signInRequest = loginViewModel.signInRequest;
                // Sign-in starts only when the view model already holds a request. When it is
                // null, the click still logs both events and closes the sheet.
                if (signInRequest != null) {
                    loginViewModel.beginOneTapSignIn(context, signInRequest);
                }
                EventRouter.instance.trackSimpleEvent("setting_link_google", null);
                dialog.dismiss();
                break;
            default:
                AccountInfoActivity context2 = this.activity;
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                DialogInfo info = new DialogInfo();
                info.setTitle(context2.getString(R.string.confirm_delete_account));
                info.setHint(context2.getString(R.string.if_you_confirm_to_delete_your_account_all_your_information_will_be_removed_and_cannot_be_retrieved));
                info.setCancelText(context2.getString(R.string.cancel));
                info.setConfirmText(context2.getString(R.string.delete));
                // Mode 0 of the callback makes a confirmed dialog launch the delete-account flow.
                // The true argument is passed through to the helper unchanged.
                DialogHelper.showHintDialogWithCallback(context2, info, new DeleteConfirmCallback(context2, 0), true);
                dialog2.dismiss();
                break;
        }
    }
}
