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

/**
 * One listener type shared by several views. kind picks the behaviour and decides what target is
 * cast to: 0 the video activity, 1 an IndexableLayout, 2 a u1_2. Kind 3 never consumes events; any
 * other kind consumes all of them.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View view2 = view;
        MotionEvent motionEvent2 = motionEvent;
        switch (this.kind) {
            case 0:
                LivekitVideoActivity activity = (LivekitVideoActivity) this.target;
                int i = motionEvent2.getAction();
                // Raw action codes compared here: 0 down, 1 up, 2 move.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            return false;
                        }
                        float rawX = motionEvent2.getRawX() - activity.touchX;
                        float rawY = motionEvent2.getRawY() - activity.touchY;
                        // Moves inside threshold are ignored, so jitter doesn't shift the view.
                        // touchX/Y only advance after a real move, so slow drags build up until
                        // they cross it.
                        if (Math.abs(rawX) > activity.threshold || Math.abs(rawY) > activity.threshold) {
                            // touchStart holds view position minus finger position from the down
                            // event, so the grab offset is kept. Example: view x 100, finger 130
                            // gives -30; finger at 200 puts the view at 170.
                            view2.animate().x(activity.touchStartX + motionEvent.getRawX()).y(activity.touchStartY + motionEvent.getRawY()).setDuration(0).start();
                            activity.touchX = motionEvent.getRawX();
                            activity.touchY = motionEvent.getRawY();
                        }
                    } else if (System.currentTimeMillis() - activity.lastActivityTime < activity.delayMillis) {
                        // An up within delayMillis of the down counts as a tap, even if the view
                        // was dragged meanwhile.
                        j_2.t0(f_2.s0(activity), null, null, new ViewTapCoroutine(activity, null), 3);
                    }
                } else {
                    // Down records the grab offset, start point and time that move and up depend
                    // on.
                    activity.touchStartX = view2.getX() - motionEvent.getRawX();
                    activity.touchStartY = view2.getY() - motionEvent.getRawY();
                    activity.touchX = motionEvent.getRawX();
                    activity.touchY = motionEvent.getRawY();
                    activity.lastActivityTime = System.currentTimeMillis();
                }
                // Always consumes, so the move and up events of this gesture keep arriving.
                return true;
            case 1:
                // Kind 1 turns a touch on the letter sidebar into a letter, shows the index popups
                // and scrolls the list to that letter's section.
                IndexableLayout indexableLayout = (IndexableLayout) this.target;
                float y = motionEvent2.getY();
                LetterSidebar letterSidebar = indexableLayout.sidebar;
                int size = letterSidebar.letters.size();
                int i2 = -1;
                int index;
                if (size <= 0) {
                    index = -1;
                } else {
                    // Row from touch y, clamped so touches above or below the sidebar pick the
                    // first or last letter. Example: itemHeight 40, y 130 gives 3. An empty letter
                    // list gives -1 and nothing happens.
                    index = (int) (y / letterSidebar.itemHeight);
                    if (index < 0) {
                        index = 0;
                    } else if (index > letterSidebar.letters.size() - 1) {
                        index = letterSidebar.letters.size() - 1;
                    }
                }
                if (index >= 0) {
                    RecyclerView.LayoutManager layoutManager = indexableLayout.layoutManager;
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int action = motionEvent.getAction();
                        // Up (1) or cancel (3) hides both index popups.
                        if (action == 1 || action == 3) {
                            View view3 = indexableLayout.centerIndexView;
                            if (view3 != null) {
                                view3.setVisibility(View.GONE);
                            }
                            View view4 = indexableLayout.floatingIndexView;
                            if (view4 != null) {
                                view4.setVisibility(View.GONE);
                            }
                        } else if (action == 0 || action == 2) {
                            float y2 = motionEvent.getY();
                            if (indexableLayout.sidebar.letters.size() > index) {
                                float f3 = 0.0f;
                                if (indexableLayout.floatingIndexView != null) {
                                    if (indexableLayout.floatingIndexView.getVisibility() != 0) {
                                        indexableLayout.floatingIndexView.setVisibility(View.VISIBLE);
                                    }
                                    // Bubble position follows the finger but never goes above
                                    // layout y 0 and never past the sidebar bottom. Example: top
                                    // 200, offset 50, y 100 puts the bubble at 250.
                                    if (y2 >= ((float) IndexableLayout.indexViewOffset) - ((float) indexableLayout.sidebar.getTop()) || y2 < 0.0f) {
                                        if (y2 >= 0.0f) {
                                            f3 = y2 > ((float) indexableLayout.sidebar.getHeight()) ? (float) indexableLayout.sidebar.getHeight() : y2;
                                        } else if (indexableLayout.sidebar.getTop() > IndexableLayout.indexViewOffset) {
                                            f3 = 0.0f;
                                        } else {
                                            f3 = (float) (IndexableLayout.indexViewOffset - indexableLayout.sidebar.getTop());
                                        }
                                    } else {
                                        f3 = (float) (IndexableLayout.indexViewOffset - indexableLayout.sidebar.getTop());
                                    }
                                    indexableLayout.floatingIndexView.setY((f3 + ((float) indexableLayout.sidebar.getTop())) - ((float) IndexableLayout.indexViewOffset));
                                    String str = (String) indexableLayout.sidebar.letters.get(index);
                                    if (!indexableLayout.floatingIndexView.getText().equals(str)) {
                                        // The larger size is set only for multi-character labels
                                        // and is not reset here for later single letters.
                                        if (str.length() > 1) {
                                            indexableLayout.floatingIndexView.setTextSize(30.0f);
                                        }
                                        indexableLayout.floatingIndexView.setText(str);
                                    }
                                }
                                View view5 = indexableLayout.centerIndexView;
                                if (view5 != null) {
                                    if (view5.getVisibility() != 0) {
                                        indexableLayout.centerIndexView.setVisibility(View.VISIBLE);
                                    }
                                    String str2 = (String) indexableLayout.sidebar.letters.get(index);
                                    if (!indexableLayout.centerIndexView.getText().equals(str2)) {
                                        if (str2.length() > 1) {
                                            indexableLayout.centerIndexView.setTextSize(32.0f);
                                        }
                                        indexableLayout.centerIndexView.setText(str2);
                                    }
                                }
                            }
                            LetterSidebar letterSidebar2 = indexableLayout.sidebar;
                            // Scrolls only when the selected letter changes, so repeated moves on
                            // one letter don't scroll again.
                            if (index != letterSidebar2.selected) {
                                letterSidebar2.selected = index;
                                letterSidebar2.invalidate();
                                // The first letter always scrolls to the top. Other letters jump
                                // to their indexMap position, or to -1 when the letter has no
                                // entry.
                                if (index == 0) {
                                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                                } else {
                                    LetterSidebar letterSidebar3 = indexableLayout.sidebar;
                                    String str3 = (String) letterSidebar3.letters.get(letterSidebar3.selected);
                                    if (letterSidebar3.indexMap.containsKey(str3)) {
                                        i2 = ((Integer) letterSidebar3.indexMap.get(str3)).intValue();
                                    }
                                    linearLayoutManager.scrollToPositionWithOffset(i2, 0);
                                }
                            }
                        }
                    }
                }
                return true;
            case 2:
                // Kind 2: a press inside the showing popup's bounds schedules F0 after 250 ms, and
                // an up cancels it, so F0 runs only after a 250 ms hold. Returns false so the view
                // still gets the event.
                u1_2 popupHost = (u1_2) this.target;
                int action2 = motionEvent.getAction();
                int x2 = (int) motionEvent.getX();
                int y3 = (int) motionEvent.getY();
                if (action2 == 0) {
                    PopupWindow popupWindow = popupHost.N0;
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

    public ViewTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
