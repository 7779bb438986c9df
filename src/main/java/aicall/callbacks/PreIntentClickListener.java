/*
 * Handles clicks on parts of a PreIntentTranslateBottomView, choosing the action by the int kind
 * passed to the constructor. Kind 0 refreshes the UI through the view's view model, and kind 1
 * toggles the keypad through it. Kinds 2 and 3 both hide the intent root. Any other value hides
 * the voicemail root and marks speech as pending. The view model is read from the view at click
 * time and skipped when null, so such a click does nothing until the view has one.
 */
package aicall.callbacks;

import ai.braw.aicall.ui.CallAiViewModel;

import ai.braw.aicall.ui.CallingViewModel;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import android.view.View;

import ai.braw.aicall.widget.PreIntentTranslateBottomView.Companion;

import kotlin.jvm.internal.Intrinsics;
public final class PreIntentClickListener implements View.OnClickListener {
    public final int kind;
    public final PreIntentTranslateBottomView bottomView;

    public PreIntentClickListener(PreIntentTranslateBottomView bottomView, int i) {
        this.kind = i;
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        Companion Companion = PreIntentTranslateBottomView.Companion;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                CallingViewModel callingViewModel = this.bottomView.getViewModel();
                if (callingViewModel != null) {
                    callingViewModel.refreshUi();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                CallAiViewModel aiCallViewModel = this.bottomView.getViewModel();
                if (aiCallViewModel != null) {
                    aiCallViewModel.toggleKeypad();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                // GONE removes the intent root from layout entirely rather than only making it
                // invisible.
                View clIntentRoot = this.bottomView.getMBinding().intentRoot;
                Intrinsics.checkNotNullExpressionValue(clIntentRoot, "mBinding.intentRoot");
                clIntentRoot.setVisibility(View.GONE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                View clIntentRoot2 = this.bottomView.getMBinding().intentRoot;
                Intrinsics.checkNotNullExpressionValue(clIntentRoot2, "mBinding.intentRoot");
                clIntentRoot2.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                View startVoicemail = this.bottomView.getMBinding().voicemailRoot;
                Intrinsics.checkNotNullExpressionValue(startVoicemail, "mBinding.voicemailRoot");
                startVoicemail.setVisibility(View.GONE);
                // Only this default kind sets the pending-speech flag; kinds 2 and 3 hide a view
                // without touching it.
                this.bottomView.setHasPendingSpeech(true);
                return;
        }
    }
}
