package app.account;

import ai.braw.common.widget.DialogInfo;
import ai.braw.setting.ui.account.AccountInfoActivity;
import ai.braw.setting.ui.login.LoginViewModel;

import android.view.View;

import analytics.upload.AutoReplyEditLauncher;

import app.analytics.EventRouter;
import app.dialog.DialogHelper;

import com.aiphone.secondphonenumber.R;

import k6.e0_2;

import app.livekit.h0_2;

public final class AccountClickHandler implements View.OnClickListener {

    public final int mode;

    public final AccountInfoActivity activity; 

    public final gg.f_2 dialog;

    public AccountClickHandler(AccountInfoActivity accountInfoActivity, gg.f_2 sheetDialog, int peekHeight) {
        this.mode = peekHeight;
        this.activity = accountInfoActivity;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 starts linking a Google account from settings, and any other mode asks the user
        // to confirm account deletion. Both branches dismiss the sheet afterwards.
        switch (this.mode) {
            case 0:
                AccountInfoActivity context = this.activity;
                e0_2 dialog = this.dialog;
                AutoReplyEditLauncher companion = AccountInfoActivity.Companion;
                h0_2.k(context, "this$0");
                h0_2.k(dialog, "$dialog");
                context.getAccountInfoVm().getShowLoading().i(Boolean.TRUE);
                context.needsRefresh = true;
                ((LoginViewModel) context.loginVmDelegate.getValue()).bound = true;
                LoginViewModel loginViewModel = (LoginViewModel) context.loginVmDelegate.getValue();
                loginViewModel.from = "setting";
                EventRouter.instance.trackSimpleEvent("login_btn_google", km.d0_2.X0(new jm.n("from", "setting")));
                ue.e_2 signInRequest = loginViewModel.signInRequest;
                // Without a sign-in request, loading is still shown and both events are still
                // tracked, but no sign-in starts.
                if (signInRequest != null) {
                    loginViewModel.beginOneTapSignIn(context, signInRequest);
                }
                EventRouter.instance.trackSimpleEvent("setting_link_google", null);
                dialog.dismiss();
                break;
            default:
                AccountInfoActivity context2 = this.activity;
                e0_2 dialog2 = this.dialog;
                AutoReplyEditLauncher companion2 = AccountInfoActivity.Companion;
                h0_2.k(context2, "this$0");
                h0_2.k(dialog2, "$dialog");
                // The mask 262143 (2^18 - 1) sets all 18 bits, so every argument takes its Kotlin
                // default, and the setters below fill in the texts.
                DialogInfo info = new DialogInfo(null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, 262143, null);
                info.setTitle(context2.getString(R.string.confirm_delete_account));
                info.setHint(context2.getString(R.string.if_you_confirm_to_delete_your_account_all_your_information_will_be_removed_and_cannot_be_retrieved));
                info.setCancelText(context2.getString(R.string.cancel));
                info.setConfirmText(context2.getString(R.string.delete));
                DialogHelper.showHintDialogWithCallback(context2, info, new DeleteConfirmCallback(context2, 0), 16);
                // The sheet closes as soon as the confirm dialog is shown, not after the user
                // answers.
                dialog2.dismiss();
                break;
        }
    }
}
