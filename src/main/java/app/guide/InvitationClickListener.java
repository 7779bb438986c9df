/*
 * Click handling for the invitation-code screen, with kind choosing the button. Kind 0 skips the
 * step by calling routeAfterCode(true) and records a skip event. Any other kind reads the typed
 * code and removes whitespace. It then either shows an error, or records a continue event,
 * switches on the view model's loading flag and launches ExchangeInvitationCodeCoroutine with the
 * cleaned code.
 */
package app.guide;

import ai.braw.aiphone.guide.InputInvitationCodeActivity;
import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel;

import android.view.View;

import app.analytics.EventRouter;

import app.binding4.InputPageBaseBinding;

import app.invite.ExchangeInvitationCodeCoroutine;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.regex.Pattern;

public final class InvitationClickListener implements View.OnClickListener {
    public final InputInvitationCodeActivity activity;
    public final int kind;

    public InvitationClickListener(InputInvitationCodeActivity inputInvitationCodeActivity, int i) {
        this.kind = i;
        this.activity = inputInvitationCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        InputInvitationCodeActivity inputInvitationCodeActivity = this.activity;
        switch (i) {
            case 0:
                InputInvitationCodeActivity.Companion calsaToCompanion = InputInvitationCodeActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputInvitationCodeActivity, "this$0");
                inputInvitationCodeActivity.routeAfterCode(true);
                EventRouter.instance.trackSimpleEvent("invite_enter_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "skip")));
                return;
            default:
                InputInvitationCodeActivity.Companion calsaToCompanion2 = InputInvitationCodeActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputInvitationCodeActivity, "this$0");
                // String.valueOf copies the Editable's current text into a String, so later typing
                // does not change the code being sent.
                String obj = String.valueOf(((InputPageBaseBinding) inputInvitationCodeActivity.getMBinding()).inputText.getText());
                // Strip all whitespace from the entered code.
                Pattern compile = Pattern.compile("\\s");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                // For example, " AB 12 " becomes "AB12"; \s matches space, tab, line feed,
                // vertical tab, form feed and carriage return only.
                String replaceAll = compile.matcher(obj).replaceAll("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                // Accepted codes are 1 to 30 characters after stripping. An input of only spaces
                // is rejected as empty, and the invitation_code_error text is posted to the UI
                // thread.
                if (replaceAll.length() == 0 || replaceAll.length() > 30) {
                    ViewUtilsKt.postToUiThread(inputInvitationCodeActivity, ViewUtilsKt.getStringRes(R.string.invitation_code_error));
                    return;
                }
                EventRouter.instance.trackSimpleEvent("invite_enter_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "continue")));
                InputInvitationCodeViewModel mViewModel = inputInvitationCodeActivity.getMViewModel();
                mViewModel.getClass();
                // Loading is switched on before the launch, on the thread handling the click.
                mViewModel.getShowLoading().setValue(Boolean.TRUE);
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared rather than when the activity is recreated.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExchangeInvitationCodeCoroutine(mViewModel, replaceAll, null));
                return;
        }
    }
}
