/*
 * Handles the result of a confirmation dialog. It launches, on the account view model's scope,
 * either the delete-account flow (mode 0) or the logout flow (any other mode), then logs an
 * analytics event. onConfirm does nothing. The branch depends only on mode, never on which. Each
 * event is logged as soon as its coroutine is launched, not when the flow finishes.
 */
package app.account;

import ai.braw.setting.ui.account.AccountInfoActivity;
import ai.braw.setting.ui.account.AccountInfoVM;

import app.analytics.EventRouter;
import app.dialog.DialogCallback;

public final class DeleteConfirmCallback extends DialogCallback {

    public final int mode;

    public final AccountInfoActivity activity; 

    public DeleteConfirmCallback(AccountInfoActivity accountInfoActivity, int peekHeight) {
        this.mode = peekHeight;
        this.activity = accountInfoActivity;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onResult(int which) {
        switch (this.mode) {
            case 0:
                AccountInfoActivity context = this.activity;
                AccountInfoVM viewModel = context.getAccountInfoVm();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteAccountFlowKt.deleteAccountFlow(viewModel, continuation));
                EventRouter.instance.trackSimpleEvent("me_account_delete_account", null);
                break;
            default:
                AccountInfoActivity context2 = this.activity;
                AccountInfoVM viewModel2 = context2.getAccountInfoVm();
                // Mode 4 of AccountMenuAction is handed to the logout flow along with the view
                // model.
                AccountMenuAction action = new AccountMenuAction(context2, 4);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LogoutFlowKt.logoutFlow(viewModel2, action, continuation));
                EventRouter.instance.trackSimpleEvent("me_account_logout_click", null);
                break;
        }
    }
}
