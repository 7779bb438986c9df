package app.dialog;

import ai.braw.common.widget.ControllableEditText;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Cancel and end run the same steps. A cancelled animator also gets onAnimationEnd, so the
 * callbacks must tolerate running twice.
 */
public final class EditTextAnimatorListener extends AnimatorListenerAdapter {
    public final wm.k_2 listener;
    public final int value;
    public final wm.a_2 endAction;
    public final ControllableEditText text;

    public EditTextAnimatorListener(wm.k_2 listener, int value, wm.a_2 endAction, ControllableEditText text) {
        this.listener = listener;
        this.value = value;
        this.endAction = endAction;
        this.text = text;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        wm.k_2 function1 = this.listener;
        if (function1 != null) {
            // The stored value is reported, not the animator's current value.
            function1.invoke(Integer.valueOf(this.value));
        }
        wm.a_2 function0 = this.endAction;
        if (function0 != null) {
            function0.invoke();
        }
        // This drops the edit text's reference to the finished animator.
        this.text.paddingAnimator = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        wm.k_2 function1 = this.listener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(this.value));
        }
        wm.a_2 function0 = this.endAction;
        if (function0 != null) {
            function0.invoke();
        }
        this.text.paddingAnimator = null;
    }
}
