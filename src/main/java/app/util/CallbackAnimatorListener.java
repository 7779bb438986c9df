/*
 * Animation listener that runs the given callback when an animation ends; kind is only stored.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Function0<Unit> callback;

    public CallbackAnimatorListener(int kind, Function0<Unit> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs on normal end and also after a cancel, since Android calls onAnimationEnd in both
        // cases.
        callback.invoke();
    }
}
