/*
 * Turns a click into one of two login actions, chosen by the action code given at construction.
 * Action 0 starts Google login through the activity's view model. Any other code opens the
 * phone-binding screen. Both actions pass "loginPage" as the source.
 */
package app.login;

import ai.braw.setting.ui.login.LoginActivity;
import ai.braw.setting.ui.login.LoginViewModel;

import ai.braw.setting.ui.register.BindPhoneActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {

    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginActivity loginActivity = this.activity;
                LoginActivity loginActivity2 = this.activity;
                LoginActivity.Companion defaults = LoginActivity.Companion;
                // The Intrinsics checks throw if the activity or the clicked view is null. The
                // view is passed on to onGoogleLoginClick.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                LoginViewModel mViewModel = loginActivity2.getMViewModel();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                mViewModel.onGoogleLoginClick(view, "loginPage");
                return;
            default:
                // This is the case for every action other than 0, not only for 1.
                LoginActivity.Companion defaults2 = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                BindPhoneActivity.Companion.start(this.activity, "loginPage");
                return;
        }
    }
}
