package ai.braw.common.widget;

import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for the area-code field (opcode 15 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class AreaCodeKeyboardTask implements Runnable {
    public final Object target;
    public final Object payload;

    public AreaCodeKeyboardTask(InputMethodManager manager, AreaCodeView view) {
        this.target = manager;
        this.payload = view;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        InputMethodManager manager2 = (InputMethodManager) target;
        AreaCodeView areaCodeView = (AreaCodeView) payload;
        manager2.showSoftInput(areaCodeView.getMEtInput(), 0);
        return;
    }
}
