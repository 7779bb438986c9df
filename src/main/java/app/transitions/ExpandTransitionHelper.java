/*
 * Singleton TransitionFactory that animates a view growing into another view's bounds.
 * prepareExpandTransition stores the shared view in the static sharedView field and, when one is
 * given, reports the transition end to the listener at once. createTransitionSet later reads that
 * field to pick its transitions, so the prepare call must come first. The stored value stays in
 * effect for every later use until it is replaced. startTransition sizes startView to endView, and
 * createTransition hands this factory to Coroutines.buildTransition.
 */
package app.transitions;

import android.transition.AutoTransition;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagepreview.transition.TransitionCallback;
import app.imagepreview.transition.TransitionFactory;

import display.DisplayCallback;

import helpers.Coroutines;

import mappers.ContactMapper;

import kotlin.jvm.internal.Intrinsics;

import transition.TransitionDirection;

/**
 * Helper for shared transitions
 */
@SuppressWarnings("unused")
public final class ExpandTransitionHelper implements TransitionFactory {

    public static final ExpandTransitionHelper instance = new ExpandTransitionHelper();

    /**
     * Static, so shared by all callers; null selects the AutoTransition set.
     */
    public static View sharedView;

    @Override
    public void startTransition(@NonNull TransitionDirection type,
                                @NonNull View startView,
                                @Nullable View endView,
                                @NonNull TransitionCallback callback) {
        // For a View-typed parameter, instanceof is true exactly when endView is non-null; a null
        // endView hides startView instead.
        if (endView instanceof View) {
            callback.onTransitionStart(type, startView, endView);
            // Resetting translation and scale to identity makes the view's drawn bounds match its
            // layout bounds before the new size applies.
            startView.setTranslationX(0);
            startView.setTranslationY(0);
            startView.setScaleX(1);
            startView.setScaleY(1);
            final ViewGroup.LayoutParams layoutParams =
                    startView.getLayoutParams();
            // Copies endView's current pixel size; for example, a 300x200 endView makes startView
            // 300x200.
            layoutParams.width = endView.getWidth();
            layoutParams.height = endView.getHeight();
            ContactMapper.applyMargins(layoutParams, endView, startView);
            startView.setLayoutParams(layoutParams);
        } else {
            startView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public TransitionSet createTransitionSet(long duration) {
        final TransitionSet transitionSet = new TransitionSet();
        if (sharedView == null) {
            transitionSet.addTransition(new AutoTransition());
        } else {
            transitionSet.addTransition(new ChangeBounds());
            transitionSet.addTransition(new ChangeImageTransform()); //scale, image match, 'center crop image'
            transitionSet.addTransition(new ChangeTransform()); //scale and rotate
        }
        // The duration and decelerating curve are set on the set, so each child transition shares
        // them.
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


    public void prepareExpandTransition(@NonNull TransitionDirection type,
                                        @NonNull View itemView,
                                        @NonNull View fullView,
                                        @Nullable View sharedView,
                                        @NonNull TransitionCallback listener,
                                        @NonNull DisplayCallback callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(fullView, "fullView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Stored before the null check, so a null sharedView also clears any earlier value and
        // makes createTransitionSet fall back to AutoTransition.
        ExpandTransitionHelper.sharedView = sharedView;
        if (sharedView == null) return;

        listener.onTransitionEnd(type, fullView, sharedView, null);
    }
}
