/*
 * Finishes a ControllableEditText padding animation. Whether the animator ends or is canceled, it
 * reports value to the optional listener, runs the optional endAction, and clears the text's
 * paddingAnimator.
 */
package app.dialog;

import ai.braw.common.widget.ControllableEditText;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EditTextAnimatorListener extends AnimatorListenerAdapter {
    public final kotlin.jvm.functions.Function1 listener;
    public final int value;
    public final kotlin.jvm.functions.Function0 endAction;
    public final ControllableEditText text;

    public EditTextAnimatorListener(kotlin.jvm.functions.Function1 listener, int value, kotlin.jvm.functions.Function0 endAction, ControllableEditText text) {
        this.listener = listener;
        this.value = value;
        this.endAction = endAction;
        this.text = text;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        kotlin.jvm.functions.Function1 function1 = this.listener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(this.value));
        }
        kotlin.jvm.functions.Function0 function0 = this.endAction;
        if (function0 != null) {
            function0.invoke();
        }
        // paddingAnimator is cleared only after both callbacks have run, so the field still holds
        // the animator while they run.
        this.text.paddingAnimator = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        kotlin.jvm.functions.Function1 function1 = this.listener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(this.value));
        }
        kotlin.jvm.functions.Function0 function0 = this.endAction;
        if (function0 != null) {
            function0.invoke();
        }
        // End mirrors cancel step for step, so either way the listener receives the stored value,
        // not a value read from the animator.
        this.text.paddingAnimator = null;
    }
}
