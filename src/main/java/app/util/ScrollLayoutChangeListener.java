/*
 * Layout-change listener on the register screen's scroll container. When the view's bottom edge
 * moves up by more than a third of the screen height, it scrolls the register form to the bottom.
 */
package app.util;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.databinding2.AbstractRegisterBinding;
import kotlin.jvm.internal.Intrinsics;
import register.PhoneInputCallback;

public final class ScrollLayoutChangeListener implements View.OnLayoutChangeListener {
    public final View parentLayout;
    public final PhoneInputCallback owner;

    public ScrollLayoutChangeListener(NestedScrollView parentLayout, PhoneInputCallback owner) {
        this.parentLayout = parentLayout;
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: on a 2400 px screen the threshold is 800, so the bottom moving from 2400 to
        // 1400 (a 1000 px shrink) counts as the keyboard opening.
        int keyboardHeightThreshold = ViewUtilsKt.getScreenHeight(parentLayout.getContext()) / 3;
        // Zero bottoms, as on the first layout pass, are skipped so the shrink isn't measured from
        // an unset size.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardHeightThreshold) {
            AbstractRegisterBinding abstractRegisterBinding = owner.fragment.getMBinding();
            if (abstractRegisterBinding == null) {
                // This call throws when the binding is not yet set, so the scroll below never runs
                // on null.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                abstractRegisterBinding = null;
            }
            // Scrolls to the bottom so the lower fields stay visible above the keyboard.
            abstractRegisterBinding.scrollView.fullScroll(View.FOCUS_DOWN);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardHeightThreshold) {
            // keyboard closed: nothing to do
        }
    }
}
