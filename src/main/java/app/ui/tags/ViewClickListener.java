/*
 * One click listener that serves several unrelated views, chosen by kind and acting on the object
 * passed to the constructor. Kinds 0, 1, 3, 4, 5 and 6 each cast that object to their own type.
 * Kind 2 and any other value fall to the default branch, which treats the clicked view as a
 * NavigationBarItemView and the object as its NavigationBarMenuView. A kind paired with the wrong
 * object fails with ClassCastException at the cast.
 */
package app.ui.tags;

import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.aichat.view.flowlayout.TagView;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.n;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import gg.f_2;

import k6.g;

import o6.m_2;

import p6.c3_2;

import sg.t_2;

public final class ViewClickListener implements View.OnClickListener{
    /**
     * Chosen at construction; selects the branch in onClick.
     */
    private final int kind;
    private final Object view;

    public ViewClickListener(Object controller, int i) {
        this.kind = i;
        this.view = controller;
    }

    @Override
    public void onClick(View v) {
        int flag = kind;
        switch (flag) {
            default:
                NavigationBarItemView itemView2 = (NavigationBarItemView) v;
                m_2 itemData2 = itemView2.getItemData();
                NavigationBarMenuView navigationbar = (NavigationBarMenuView) view;
                // When q on the bar's S0 returns false for the item, the item is marked checked
                // directly.
                if (!navigationbar.S0.q(itemData2, navigationbar.R0, 0)) {
                    itemData2.setChecked(true);
                }

                break;

            case 0:

                TagEditFlowLayout layout;
                (layout = (TagEditFlowLayout) view).inputView.setCursorVisible(true);

                ((TagEditFlowLayout) view).checkedTags.clear();

                int index = 0;
                TagView tag;
                for (; index < ((TagEditFlowLayout) view).getChildCount(); ++index) {
                    if (((TagEditFlowLayout) view).getChildAt(index) instanceof TagView) {
                        tag = (TagView) ((TagEditFlowLayout) view).getChildAt(index);
                        tag.setChecked(false);
                    }
                }

                break;
            case 3:

                collapseActionView();

                break;
            case 4:
                f_2 behavior = (f_2) view;
                // Acts only when H is set and isShowing() is true; windowCloseOnTouchOutside is
                // read from the theme once, defaulting to true, and cached in J, with P marking it
                // as read. cancel() runs only when J is true.
                if (behavior.H && behavior.isShowing()) {
                    if (!behavior.P) {
                        TypedArray array = behavior.getContext().obtainStyledAttributes(
                                new int[]{
                                        android.R.attr.windowCloseOnTouchOutside});
                        behavior.J = array.getBoolean(0, true);
                        array.recycle();
                        behavior.P = true;
                    }

                    if (behavior.J)
                        behavior.cancel();
                }

                break;

            case 5:
                n nCalendar = (n) view;
                com.google.android.material.datepicker.m_2 selector = nCalendar.n;
                // Flips the n field between YEAR and DAY through t; any other value is left as it
                // is.
                if (selector == com.google.android.material.datepicker.m_2.YEAR) {
                    nCalendar.t(com.google.android.material.datepicker.m_2.DAY);
                } else if (selector == com.google.android.material.datepicker.m_2.DAY) {
                    nCalendar.t(com.google.android.material.datepicker.m_2.YEAR);
                }
                break;
            case 6:
                NavigationMenuItemView item = (NavigationMenuItemView) v;
                t_2 menuPr = (t_2) view;
                p5.m_2 menuAdapter = menuPr.n;
                // The adapter's b flag is raised for the whole click and lowered afterwards, with
                // n read again before lowering it.
                boolean ishandled = false;
                if (menuAdapter != null)
                    menuAdapter.b = true;

                m_2 itemdata = item.getItemData();
                ishandled = menuPr.c.q(itemdata, menuPr, 0);
                // n.b receives the item only when it is checkable and q reported it handled;
                // otherwise ishandled is forced false, so c(false) at the end runs only in that
                // case.
                if (itemdata != null && itemdata.isCheckable() && ishandled)
                    menuPr.n.b(itemdata);
                else
                    ishandled = false;

                menuAdapter = menuPr.n;
                if (menuAdapter != null)
                    menuAdapter.b = false;

                if (ishandled)
                    menuPr.c(false);

                break;
            case 1:
                g createguide = (g) view;

                Button nextBtn = createguide.f;
                // Sends message 1, carrying createguide.b, to the handler w.
                createguide.w.obtainMessage(1, createguide.b).sendToTarget();

                break;
        }

    }

    /**
     * Collapses the item held in the toolbar's c1 state, and does nothing when c1 or its b item is
     * null.
     */
    private void collapseActionView() {
        Toolbar tool = ((Toolbar) view);
        c3_2 expandstate = tool.c1;
        m_2 itemdate;
        if (expandstate == null) {
            itemdate = null;
        } else {
            itemdate = expandstate.b;
        }

        if (itemdate != null)
            itemdate.collapseActionView();
    }
}
