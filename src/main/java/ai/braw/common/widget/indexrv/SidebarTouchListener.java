package ai.braw.common.widget.indexrv;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.LetterSidebar;

/**
 * Touch on the index layout's letter sidebar: picks the letter under the finger, shows the index
 * popups and scrolls the list to that letter's section
 * (kind 1 of the shrinker-merged app.livekit.ui.ViewTouchListener, moved here).
 */
public final class SidebarTouchListener implements View.OnTouchListener {
    public final Object target;

    public SidebarTouchListener(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View view2 = view;
        MotionEvent motionEvent2 = motionEvent;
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
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            View view3 = indexableLayout.centerIndexView;
                            if (view3 != null) {
                                view3.setVisibility(View.GONE);
                            }
                            View view4 = indexableLayout.floatingIndexView;
                            if (view4 != null) {
                                view4.setVisibility(View.GONE);
                            }
                        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                            float y2 = motionEvent.getY();
                            if (indexableLayout.sidebar.letters.size() > index) {
                                float f3 = 0.0f;
                                if (indexableLayout.floatingIndexView != null) {
                                    if (indexableLayout.floatingIndexView.getVisibility() != View.VISIBLE) {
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
                                    String str = indexableLayout.sidebar.letters.get(index);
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
                                    if (view5.getVisibility() != View.VISIBLE) {
                                        indexableLayout.centerIndexView.setVisibility(View.VISIBLE);
                                    }
                                    String str2 = indexableLayout.sidebar.letters.get(index);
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
                                    String str3 = letterSidebar3.letters.get(letterSidebar3.selected);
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
    }
}
