/*
 * Singleton TransitionFactory that makes a view fill its parent. Given a non-null endView,
 * startTransition notifies the callback and switches startView to full size with zero start and
 * top margins. createTransitionSet always builds ChangeBounds plus ChangeImageTransform, and
 * createTransition passes this factory to Coroutines.buildTransition. It keeps no mutable state,
 * so its calls need no particular order.
 */
package app.transitions;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagepreview.transition.TransitionCallback;
import app.imagepreview.transition.TransitionFactory;

import helpers.Coroutines;

import transition.TransitionDirection;

/**
 * Helper for instant transitions
 */
public final class InstantTransitionHelper implements TransitionFactory {

    public static final InstantTransitionHelper instance = new InstantTransitionHelper();

    @Override
    public void startTransition(@NonNull TransitionDirection type,
                                @NonNull View startView,
                                @Nullable View endView,
                                @NonNull TransitionCallback callback) {
        // instanceof is false only for null here; in that case nothing happens and the callback is
        // not notified.
        if (endView instanceof View) {
            callback.onTransitionStart(type, startView, endView);
            final ViewGroup.LayoutParams layoutParams =
                    startView.getLayoutParams();

            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so both dimensions take the parent's
            // size.
            layoutParams.width = -1;
            layoutParams.height = -1;

            // Margins exist only on MarginLayoutParams; the end and bottom margins are left
            // unchanged.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) layoutParams;

                marginLayoutParams.setMarginStart(0);
                marginLayoutParams.topMargin = 0;
            }

            startView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public TransitionSet createTransitionSet(long duration) {
        final TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new ChangeImageTransform());
        // Both transitions share this duration and the decelerating curve.
        transitionSet.setDuration(duration);
        transitionSet.setInterpolator(new DecelerateInterpolator());
        return transitionSet;
    }

    @NonNull
    @Override
    public Transition createTransition(@NonNull TransitionDirection type, long duration,
                                      @NonNull TransitionCallback callback) {
        return Coroutines.buildTransition(this, type, duration, callback);
    }
}
