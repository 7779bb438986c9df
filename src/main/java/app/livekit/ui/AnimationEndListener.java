package app.livekit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.livekit.h0_2;

/**
 * At animation end it does nothing beyond passing the animator to h0_2.k.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        h0_2.k(animator, "animation");
    }
}
