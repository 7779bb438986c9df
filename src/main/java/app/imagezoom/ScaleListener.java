/*
 * Receives pinch callbacks from the ScaleGestureDetector created by a GestureTouchHandler and
 * applies them through that handler's ZoomHelper. onScaleBegin sets the handler's scaleInProgress
 * flag and records a scale-start phase in LargerStatus. onScale passes each factor and focus to
 * applyZoom only while the flag is set. onScaleEnd clears the flag and posts a delayed task on the
 * delegate's view.
 */
package app.imagezoom;

import app.misc.callbacks.BleTaskRunnable;
import app.misc.callbacks.LargerImageDelegate;

import ai.braw.aichat.helper.imagepreview.status.LargerStatus;

import android.view.ScaleGestureDetector;

import transition.TransitionPhase;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final GestureTouchHandler owner;

    public ScaleListener(GestureTouchHandler gestureTouchHandler) {
        this.owner = gestureTouchHandler;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        if (!this.owner.scaleInProgress.get()) {
            return false;
        }
        // NaN and infinite factors are rejected before they can reach the matrix. Negative factors
        // skip the zoom but still return true.
        if (Float.isNaN(scaleGestureDetector.getScaleFactor()) || Float.isInfinite(scaleGestureDetector.getScaleFactor())) {
            return false;
        }
        if (scaleGestureDetector.getScaleFactor() >= 0.0f) {
            // The factor is relative. For example, 1.1 enlarges the current zoom by 10% around the
            // focus point.
            this.owner.owner.applyZoom(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            PagerCallback pagerCallback = this.owner.listener;
            if (pagerCallback != null) {
                scaleGestureDetector.getFocusX();
                scaleGestureDetector.getFocusY();
            }
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // The flag check means a second begin without an end does not record the start phase
        // again.
        if (!this.owner.scaleInProgress.get()) {
            this.owner.scaleInProgress.set(true);
            PagerCallback pagerCallback = this.owner.listener;
            if (pagerCallback != null) {
                LargerImageDelegate largerImageDelegate = (LargerImageDelegate) pagerCallback;
                LargerStatus.Companion.getClass();
                LargerStatus.nomeStatus.set(TransitionPhase.SCALE_START);
            }
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        if (this.owner.scaleInProgress.get()) {
            this.owner.scaleInProgress.set(false);
            PagerCallback pagerCallback = this.owner.listener;
            if (pagerCallback != null) {
                LargerImageDelegate largerImageDelegate = (LargerImageDelegate) pagerCallback;
                // The task runs after a delay equal to the delegate's transition duration. Nothing
                // is posted when no listener is set.
                largerImageDelegate.view.postDelayed(new BleTaskRunnable(0), largerImageDelegate.getDuration());
            }
        }
    }
}
