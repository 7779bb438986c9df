/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the AIVerifyCodeView's
 * input field, with no flags (0).
 */
package ai.braw.common.widget;

import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for the verify-code field (opcode 14 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class VerifyCodeKeyboardTask implements Runnable {
    public final Object target;
    public final Object payload;

    public VerifyCodeKeyboardTask(InputMethodManager manager, AIVerifyCodeView view) {
        this.target = manager;
        this.payload = view;
    }

    /**
     * Each run repeats the same request, so posting the task again asks for the keyboard again.
     */
    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        InputMethodManager manager = (InputMethodManager) target;
        AIVerifyCodeView verifyCodeView = (AIVerifyCodeView) payload;
        manager.showSoftInput(verifyCodeView.getMEtInput(), 0);
        return;
    }
}
