/*
 * Singleton TransitionFactory for a shared-element move between a list item and a full view.
 * prepareTransition saves the shared view in the static sharedFullView and, when it is non-null,
 * reports the transition end to the listener at once. createTransitionSet reads that field
 * afterwards to choose its transitions, so preparation must come first. The value persists across
 * uses until it is replaced. startTransition only resets transforms, and createTransition hands
 * this factory to Coroutines.buildTransition.
 */
package app.transitions;

import android.transition.AutoTransition;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagepreview.transition.TransitionCallback;
import app.imagepreview.transition.TransitionFactory;

import display.DisplayCallback;

import helpers.Coroutines;

import kotlin.jvm.internal.Intrinsics;

import transition.TransitionDirection;

/**
 * Helper for shared transitions
 */
@SuppressWarnings("unused")
public final class SharedTransitionHelper implements TransitionFactory {

    public static float sharedScale;
    /**
     * Static state shared by every caller; null means no shared view and selects AutoTransition.
     */
    public static View sharedFullView;
    public static final SharedTransitionHelper instance = new SharedTransitionHelper();

    @Override
    public void startTransition(@NonNull TransitionDirection type,
                                @NonNull View startView,
                                @Nullable View endView,
                                @NonNull TransitionCallback callback) {
        // With no endView, the callback is not notified and startView is left untouched.
        if (endView == null) return;

        callback.onTransitionStart(type, startView, endView);
        // Clears any leftover translation and scale so the animation starts from the view's layout
        // bounds; unlike ExpandTransitionHelper, the layout size is not changed here.
        startView.setTranslationX(0);
        startView.setTranslationY(0);
        startView.setScaleX(1);
        startView.setScaleY(1);
    }

    @NonNull
    @Override
    public TransitionSet createTransitionSet(long duration) {
        final TransitionSet transitionSet = new TransitionSet();
        if (sharedFullView == null) {
            transitionSet.addTransition(new AutoTransition());
        } else {
            transitionSet.addTransition(new ChangeBounds());
            transitionSet.addTransition(new ChangeImageTransform()); //scale, image match, 'center crop image'
            transitionSet.addTransition(new ChangeTransform()); //scale and rotate
        }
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

    /**
     * Prepared shared element transition
     *
     * @param type     the [TransitionDirection] type
     * @param itemView itemView
     * @param fullView fullView
     */
    public void prepareTransition(@NonNull TransitionDirection type,
                                  @NonNull View itemView,
                                  @NonNull View fullView,
                                  @Nullable View sharedView,
                                  @NonNull TransitionCallback listener,
                                  @NonNull DisplayCallback callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(fullView, "fullView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Assigned before the null check, so passing null also clears an earlier shared view.
        sharedFullView = sharedView;
        if (sharedView == null) return;

        // Ends immediately with fullView and sharedView; the last argument is always null here.
        listener.onTransitionEnd(type, fullView, sharedView, null);
    }
}
