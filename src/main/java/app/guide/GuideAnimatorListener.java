/*
 * Animator listener shared by four uses, chosen by kind, whose three untyped slots mean different
 * things per kind. Kind 0 serves a WelcomeFragment: on start it leaves only the animated view
 * visible, and on end it launches an InvokeActionCoroutine with the stored Function0 in the
 * fragment's lifecycle scope. Kind 1 forwards cancel, end and start to the m1_2 owner's a, c and
 * b. Kind 2 acts only on end. Kind 3 sets an overlay drawable on the mg.g owner at start and
 * clears it at end.
 */
package app.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.material.transformation.FabTransformationBehavior;

import app.view.traversal.m1_2;
import app.view.traversal.r1_2;
import app.view.traversal.v1_2;

import java.util.ArrayList;

public final class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Object view;
    public final Object viewGroup;

    /**
     * Takes any kind. The first argument goes into viewGroup, the second into owner and the third
     * into view, so each object must match what the chosen kind casts that slot to.
     */
    public GuideAnimatorListener(Object obj, Object obj2, View view2, int i) {
        super();
        this.kind = i;
        this.viewGroup = obj;
        this.owner = obj2;
        this.view = view2;
    }

    /**
     * Fixes kind 0: owner is the fragment, viewGroup holds the Function0 run at the end, and view
     * is the layout kept visible during the animation.
     */
    public GuideAnimatorListener(WelcomeFragment welcomeFragment, kotlin.jvm.functions.Function0 guideFlowLambda, ConstraintLayout constraintLayout) {
        super();
        this.kind = 0;
        this.owner = welcomeFragment;
        this.viewGroup = guideFlowLambda;
        this.view = constraintLayout;
    }

    /**
     * Fixes kind 3: owner is the reveal widget and viewGroup is the drawable installed at start.
     */
    public GuideAnimatorListener(FabTransformationBehavior fabTransformationBehavior, mg.g circularRevealWidget, Drawable drawable) {
        super();
        this.kind = 3;
        this.view = fabTransformationBehavior;
        this.owner = circularRevealWidget;
        this.viewGroup = drawable;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                ((m1_2) this.owner).a();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                LifecycleCoroutineScopeImpl scope = d7.f_2.s0((WelcomeFragment) this.owner);
                rp.f_2 defaultDispatcher = lp.m0_2.a;
                // Runs the follow-up action on the main dispatcher.
                jm.j_2.t0(scope, qp.q_2.a, null, new InvokeActionCoroutine((kotlin.jvm.functions.Function0) this.viewGroup, null), 2);
                return;
            case 1:
                ((m1_2) this.owner).c();
                return;
            case 2:
                ((v1_2) this.owner).a.d(1.0f);
                r1_2.e((View) this.view);
                return;
            default:
                ((mg.g) this.owner).setCircularRevealOverlayDrawable(null);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                // Show only the animated view among the fragment's views.
                ArrayList<View> views = ((WelcomeFragment) this.owner).views;
                View animatedView = (View) this.view;
                for (View view2 : views) {
                    // Visibility 0 is VISIBLE and 4 is INVISIBLE, so hidden views keep their
                    // layout space. Views are matched with equals, so the animated view stays
                    // shown only if it is in the list.
                    view2.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(view2, animatedView) ? 0 : 4);
                }
                return;
            case 1:
                ((m1_2) this.owner).b();
                return;
            case 3:
                ((mg.g) this.owner).setCircularRevealOverlayDrawable((Drawable) this.viewGroup);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
