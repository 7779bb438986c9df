/*
 * One click listener shared by several buttons of the AI call screen; the kind fixed at
 * construction picks which CallAiViewModel state a click changes. Kinds 0 to 2 post that same
 * number to the speech state, 3 resets optInfo to a new OptInfo built from empty strings and
 * nulls, 4 posts 0 to the keypad state, and any other kind runs the view model's speechHandler if
 * one is set.
 */
package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.model.OptInfo;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallAiClickListener implements View.OnClickListener {

    public final int kind;
    public final CallAiViewModel viewModel;

    public CallAiClickListener(CallAiViewModel callAiViewModel, int kind) {
        this.kind = kind;
        this.viewModel = callAiViewModel;
    }

    @Override
    public final void onClick(View view) {
        // Boxed zero, reused by kind 0 as the speech state and by kind 4 as the keypad state.
        Integer valueOf = 0;
        switch (this.kind) {
            case 0:
                int i = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                this.viewModel.getSpeechState().setValue(valueOf);
                return;
            case 1:
                int i2 = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                this.viewModel.getSpeechState().setValue(1);
                return;
            case 2:
                int i3 = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                this.viewModel.getSpeechState().setValue(2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                this.viewModel.optInfo.setValue(new OptInfo("", "", "", null, null));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                this.viewModel.keypadState.setValue(valueOf);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Function0 function0 = this.viewModel.speechHandler;
                // speechHandler may be unset; in that case the click does nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
