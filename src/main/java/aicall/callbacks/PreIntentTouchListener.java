/*
 * Mirrors the pressed look of a press view onto a second mirror view inside a
 * PreIntentTranslateBottomView. Kind 0 drives the first press view and its mirror, and any other
 * kind drives the second pair. Both branches return false, so the touch is not consumed and the
 * views' own click handling still receives the event.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import android.view.MotionEvent;

import android.view.View;

import ai.braw.aicall.widget.PreIntentTranslateBottomView.Companion;

import kotlin.jvm.internal.Intrinsics;
public final class PreIntentTouchListener implements View.OnTouchListener {
    public final int kind;
    public final PreIntentTranslateBottomView bottomView;

    public PreIntentTouchListener(PreIntentTranslateBottomView bottomView, int i) {
        this.kind = i;
        this.bottomView = bottomView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Companion Companion = PreIntentTranslateBottomView.Companion;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. A move (2) or
                // any other action leaves the pressed state unchanged.
                switch (motionEvent.getAction()) {
                    case 0:
                        this.bottomView.getMBinding().firstPressView.setPressed(true);
                        this.bottomView.getMBinding().firstPressMirror.setPressed(true);
                        break;
                    case 1: 
                    // Cancel is handled like up, so a gesture taken over by a parent does not
                    // leave both views stuck pressed.
                    case 3: 
                        this.bottomView.getMBinding().firstPressView.setPressed(false);
                        this.bottomView.getMBinding().firstPressMirror.setPressed(false);
                        break;
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                switch (motionEvent.getAction()) {
                    case 0:
                        this.bottomView.getMBinding().secondPressView.setPressed(true);
                        this.bottomView.getMBinding().secondPressMirror.setPressed(true);
                        break;
                    case 1: 
                    case 3: 
                        this.bottomView.getMBinding().secondPressView.setPressed(false);
                        this.bottomView.getMBinding().secondPressMirror.setPressed(false);
                        break;
                }
                return false;
        }
    }
}
