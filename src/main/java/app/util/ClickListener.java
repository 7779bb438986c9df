package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * End listener of SubscriptionViewHelper's height animations. Kind 0 (expand) runs the completion
 * callback, when there is one, once the view has reached its height; kind 1 (collapse) hides the
 * view once its height has reached 0.
 */
public final class ClickListener extends AnimatorListenerAdapter {
    public final ViewGroup view;
    public final Function0 callback;
    public final int kind;

    public ClickListener(ViewGroup view, Function0 callback, int kind) {
        this.view = view;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            if (callback != null) {
                callback.invoke();
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
