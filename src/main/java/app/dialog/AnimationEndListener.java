/*
 * One animator listener whose switchingId picks one of three behaviours, with target and payload
 * typed to match. Mode 0, set by the two-argument constructor, runs an optional callback and
 * resets a CustomCountDownView's sweep angle. Mode 1 adds a started animator to the target's W,
 * then removes it from both W and the payload when it ends. Any other id resets the payload's
 * reveal info.
 */
package app.dialog;

import ai.braw.common.widget.CustomCountDownView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int switchingId;
    public final Object target;
    public final Object payload;

    public AnimationEndListener(kotlin.jvm.functions.Function0 listener, CustomCountDownView view) {
        this.switchingId = 0;
        this.payload = listener;
        this.target = view;
    }

    public AnimationEndListener(Object target, int switchingId, Object payload) {
        this.switchingId = switchingId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.switchingId) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.payload;
                if (function0 != null) {
                    function0.invoke();
                }
                CustomCountDownView customCountDownView = (CustomCountDownView) this.target;
                // The callback runs first; zeroing the sweep angle and invalidating then redraws
                // the countdown with no arc.
                customCountDownView.sweepAngle = 0.0f;
                customCountDownView.invalidate();
                return;
            case 1:
                ((androidx.collection.b) this.payload).remove(animation);
                ((zb.q_2) this.target).W.remove(animation);
                return;
            default:
                // Reset the reveal radius once the reveal animation ends
                mg.g gVar = (mg.g) this.payload;
                mg.f_2 revealInfo = gVar.getRevealInfo();
                revealInfo.c = Float.MAX_VALUE;
                gVar.setRevealInfo(revealInfo);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.switchingId) {
            case 1:
                ((zb.q_2) this.target).W.add(animation);
                return;
            default:
                // Modes other than 1 keep no start-time bookkeeping.
                super.onAnimationStart(animation);
                return;
        }
    }
}
