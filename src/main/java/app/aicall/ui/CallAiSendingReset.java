package app.aicall.ui;

import ai.braw.aicall.ui.CallAiViewModel;
import app.binding.CallAiPagerBindingBase;
import com.aiphone.secondphonenumber.R;

/**
 * After a send, clears the AI dialog's sending flag and resets its tab arrow icon (opcode 3 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class CallAiSendingReset implements Runnable {
    public final Object target;
    public final Object payload;

    public CallAiSendingReset(CallAiViewModel viewModel, CallAiDialogFragment fragment) {
        this.target = viewModel;
        this.payload = fragment;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        CallAiViewModel viewModel = (CallAiViewModel) target;
        CallAiDialogFragment dialogFragment = (CallAiDialogFragment) payload;
        viewModel.isSending().setValue(Boolean.FALSE);
        CallAiPagerBindingBase callAiPagerBindingBase = dialogFragment.binding;
        callAiPagerBindingBase.tabIconView4.setImageResource(R.drawable.icon_arrow_down_fill);
        return;
    }
}
