/*
 * One touch listener class whose behaviour is chosen by kind, with target cast to the type each
 * branch needs. Kind 0 lets a view on the video call activity be dragged and treats a quick
 * release as a tap that launches ViewTapCoroutine. Kind 2 schedules or cancels a delayed runnable
 * on a u1_2 popup host. Kinds 1 and 3 never consume events, and any other kind consumes them all.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.common.widget.indexrv.IndexableLayout;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.LetterSidebar;

import d7.f_2;

import jm.j_2;

import p6.u1_2;

public final class ViewTouchListener implements View.OnTouchListener {
    /**
     * Fixed at construction. It selects the switch branch, and therefore what type target must be.
     */
    public final int kind;
    public final Object target;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View view2 = view;
        MotionEvent motionEvent2 = motionEvent;
        switch (this.kind) {
            case 0:
                LivekitVideoActivity activity = (LivekitVideoActivity) this.target;
                // The action is not masked, so pointer-down and pointer-up events carry index
                // bits, match none of 0, 1 or 2, and return false.
                int i = motionEvent2.getAction();
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            return false;
                        }
                        float rawX = motionEvent2.getRawX() - activity.touchX;
                        float rawY = motionEvent2.getRawY() - activity.touchY;
                        // The view moves only after the finger has gone past threshold on either
                        // axis from the last recorded raw point. It is placed at the stored offset
                        // plus the raw position, so the grabbed point stays under the finger. For
                        // example, a view at x 100 pressed at raw 300 has offset -200, so raw 340
                        // places it at 140.
                        if (Math.abs(rawX) > activity.threshold || Math.abs(rawY) > activity.threshold) {
                            view2.animate().x(activity.touchStartX + motionEvent.getRawX()).y(activity.touchStartY + motionEvent.getRawY()).setDuration(0).start();
                            activity.touchX = motionEvent.getRawX();
                            activity.touchY = motionEvent.getRawY();
                        }
                    } else if (System.currentTimeMillis() - activity.lastActivityTime < activity.delayMillis) {
                        j_2.t0(f_2.s0(activity), null, null, new ViewTapCoroutine(activity, null), 3);
                    }
                } else {
                    // Down records the offset between the view and the finger, the raw start point
                    // and the press time, all of which move and up rely on.
                    activity.touchStartX = view2.getX() - motionEvent.getRawX();
                    activity.touchStartY = view2.getY() - motionEvent.getRawY();
                    activity.touchX = motionEvent.getRawX();
                    activity.touchY = motionEvent.getRawY();
                    activity.lastActivityTime = System.currentTimeMillis();
                }
                // Kind 0 consumes down, move and up, so the view keeps receiving the whole
                // gesture.
                return true;
            case 1:
                return false;
            case 2:
                u1_2 popupHost = (u1_2) this.target;
                int action2 = motionEvent.getAction();
                int x2 = (int) motionEvent.getX();
                int y3 = (int) motionEvent.getY();
                if (action2 == 0) {
                    PopupWindow popupWindow = popupHost.N0;
                    // A down inside the shown N0 popup's bounds posts F0 on J0 after 250 ms. An up
                    // removes it, so releasing sooner cancels it. Either way false is returned, so
                    // other handlers still see the event.
                    if (popupWindow != null && popupWindow.isShowing() && x2 >= 0 && x2 < popupHost.N0.getWidth() && y3 >= 0 && y3 < popupHost.N0.getHeight()) {
                        popupHost.J0.postDelayed(popupHost.F0, 250);
                        return false;
                    }
                }
                if (action2 == 1) {
                    popupHost.J0.removeCallbacks(popupHost.F0);
                }
                return false;
            case 3:
                return false;
            default:
                return true;
        }
    }

    /**
     * The same class serves several uses, and the caller must pass a target matching what the
     * kind's branch casts it to.
     */
    public ViewTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
