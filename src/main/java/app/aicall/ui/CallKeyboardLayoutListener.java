/*
 * Infers whether the soft keyboard is open from each layout pass of CallAiFragment's view tree. It
 * compares the screen height without the navigation bar to the root view's height, and treats a
 * gap over 300 dp as an open keyboard. The fragment's keyboardShown flag is the state kept between
 * passes. It is set on every pass with a large gap. It is cleared on the first small-gap pass
 * after that, and that same pass restores the input's type, its hint and the action bar.
 */
package app.aicall.ui;

import android.text.InputType;
import conversation.CallAiFragment;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;
import app.binding.CallAiBinding2;
import app.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * CallAiFragment's global-layout listener (kind 0 of the merged LayoutListener, moved here; the
 * constructor keeps its (target, kind) shape): a root much shorter than the screen means the soft
 * keyboard shows, which hides the action bar; when it closes, the input is reset and the action
 * bar comes back while the input area shows.
 */
public final class CallKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final CallAiFragment target;

    public CallKeyboardLayoutListener(CallAiFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        CallAiFragment this$0 = this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        int screenHeightWithoutNavigationBar = ViewUtilsKt.getScreenHeightWithoutNavigationBar(requireContext);
        ViewDataBinding rootBinding = this$0.binding;
        // The fragment's binding must be set before this listener runs; an unset binding throws
        // UninitializedPropertyAccessException here and at each later read.
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: a 2000 px screen and a 1100 px root give a 900 px gap; at density 2, 300 dp is
        // 600 px, so the keyboard counts as shown.
        int height = screenHeightWithoutNavigationBar - rootBinding.getRoot().getHeight();
        Context requireContext2 = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        if (height > ViewUtilsKt.intDpToPx(requireContext2, 300)) {
            this$0.setKeyboardShown(true);
            CallAiBinding2 callAiBinding2 = this$0.binding;
            if (callAiBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            callAiBinding2.actionBar.setVisibility(View.GONE);
        } else if (this$0.isKeyboardShown()) {
            this$0.setKeyboardShown(false);
            CallAiBinding2 callAiBinding22 = this$0.binding;
            if (callAiBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            callAiBinding22.inputText.setInputType(InputType.TYPE_CLASS_TEXT);
            CallAiBinding2 callAiBinding23 = this$0.binding;
            if (callAiBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            callAiBinding23.inputText.setHint(this$0.getHintText());
            CallAiBinding2 callAiBinding24 = this$0.binding;
            if (callAiBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = callAiBinding24.rootLayout;
            Intrinsics.checkNotNullExpressionValue(view, "binding.rootLayout");
            // The action bar comes back only while the input area is visible; otherwise it stays
            // hidden.
            if (view.getVisibility() == View.VISIBLE) {
                CallAiBinding2 callAiBinding25 = this$0.binding;
                if (callAiBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callAiBinding25.actionBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
