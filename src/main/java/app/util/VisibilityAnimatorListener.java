/*
 * Animation listener whose start and end behaviour depends on kind. Kind 0 posts a ViewRunnable on
 * the container 50 ms after the animation starts. Other kinds hide the container when it ends, and
 * both then run the optional end callback.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View container;
    public final Function0<Unit> onEnd;

    public VisibilityAnimatorListener(ViewGroup container, Function0<Unit> onEnd, int kind) {
        this.kind = kind;
        this.container = container;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                // The runnable is posted to the container's message queue and runs about 50 ms
                // later.
                container.postDelayed(new ViewRunnable(0, container), 50);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // kind 0 only notifies, every other kind hides the container first
        if (kind != 0) {
            // GONE also removes the container from layout, not just from view.
            container.setVisibility(View.GONE);
        }
        // onEnd may be null, in which case ending does nothing further.
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
