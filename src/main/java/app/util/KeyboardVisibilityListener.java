/*
 * Watches global layout passes to detect the soft keyboard opening or closing. It calls the
 * listener only when that state flips.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.callback.KeyboardVisibilityCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * Last known keyboard state. It starts false, so a first layout with the keyboard already up
     * reports true.
     */
    public boolean keyboardOpen;
    public final Function1<Boolean, Unit> listener;
    public final Rect visibleFrame;

    public KeyboardVisibilityListener(View view, KeyboardVisibilityCallback listener) {
        this.view = view;
        this.listener = listener;
        this.visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visibleFrame);
        Rect rect = visibleFrame;

        int rootHeight = view.getRootView().getHeight();
        // The space below the visible frame is taken to be covered by the keyboard.
        int keypadHeight = rootHeight - rect.bottom;
        boolean nextKeyboardOpen;
        boolean lastKeyboardOpen;
        // Example: with root height 2000 the limit is 300, so a frame bottom of 1200 (800 hidden)
        // counts as open and 1900 (100 hidden) does not.
        if (keypadHeight > (rootHeight * 0.15d)) { // KEYBOARD_SCREEN_PERCENT
            nextKeyboardOpen = true;
        } else {
            nextKeyboardOpen = false;
        }
        lastKeyboardOpen = keyboardOpen;
        keyboardOpen = nextKeyboardOpen;
        // Layout passes that don't change the state are not reported.
        if (nextKeyboardOpen != lastKeyboardOpen) {
            listener.invoke(nextKeyboardOpen);
        }
    }
}
