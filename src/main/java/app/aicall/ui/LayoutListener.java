package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.setting.ui.account.RenameActivity;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.databinding.ViewDataBinding;
import app.account.RenameCompanion;
import app.binding.CallAiBinding2;
import app.callai.Companion;
import app.databinding2.AbstractFeedbackBinding;
import app.databinding2.AbstractRenameBinding;
import app.timer.CallDelayedTask;
import app.util.ViewUtilsKt;
import app.widget.ChatDelayedRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * One global-layout listener shared by several screens. kind picks the branch and also the runtime
 * type target must have, so a mismatched pair fails with ClassCastException.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This runs on every layout pass while the listener is registered, so each branch must
     * tolerate being called repeatedly.
     */
    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                CallAiFragment this$0 = (CallAiFragment) this.target;
                Companion cp = CallAiFragment.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                int screenHeightWithoutNavigationBar = ViewUtilsKt.getScreenHeightWithoutNavigationBar(requireContext);
                ViewDataBinding rootBinding = this$0.binding;
                if (rootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The gap between the usable screen height and the root height is taken as the
                // soft keyboard. Example: a 2000 px screen with a 1100 px root gives 900 px. At
                // density 2.75 the 300 dp threshold is 825 px, so the keyboard counts as shown.
                int height = screenHeightWithoutNavigationBar - rootBinding.getRoot().getHeight();
                Context requireContext2 = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                if (height > ViewUtilsKt.intDpToPx(requireContext2, 300)) {
                    this$0.keyboardShown = true;
                    CallAiBinding2 callAiBinding2 = this$0.binding;
                    if (callAiBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    callAiBinding2.actionBar.setVisibility(8);
                } else if (this$0.keyboardShown) {
                    this$0.keyboardShown = false;
                    CallAiBinding2 callAiBinding22 = this$0.binding;
                    if (callAiBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 1 is InputType.TYPE_CLASS_TEXT.
                    callAiBinding22.inputText.setInputType(1);
                    CallAiBinding2 callAiBinding23 = this$0.binding;
                    if (callAiBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    callAiBinding23.inputText.setHint(this$0.hintText);
                    CallAiBinding2 callAiBinding24 = this$0.binding;
                    if (callAiBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = callAiBinding24.input;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.input");
                    // The action bar comes back only when the input area itself is visible (0 is
                    // View.VISIBLE).
                    if (view.getVisibility() == 0) {
                        CallAiBinding2 callAiBinding25 = this$0.binding;
                        if (callAiBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        callAiBinding25.actionBar.setVisibility(0);
                    }
                }
                return;
            case 3:
                AndroidComposeView composeView = (AndroidComposeView) this.target;
                Class c = AndroidComposeView.C1;
                Intrinsics.checkNotNullParameter(composeView, "this$0");
                composeView.y();
                return;
            default:
                CallDelayedTask task = (CallDelayedTask) this.target;
                int i2 = CallDelayedTask.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(task, "this$0");
                Handler handler = task.handler;
                // Passing null clears every pending callback and message on this handler. Each
                // layout pass therefore restarts a single 2000 ms countdown instead of stacking
                // runnables.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new ChatDelayedRunnable(task, 5), 2000L);
                return;
        }
    }
}
