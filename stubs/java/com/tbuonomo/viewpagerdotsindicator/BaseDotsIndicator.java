// Stand-in for com.tbuonomo:dotsindicator (not served by the registry): BaseDotsIndicator, a row of
// dots that follows the pages of the ViewPager2 it is attached to (the selected dot is selected).
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseDotsIndicator extends LinearLayout {
    private ViewPager2 pager;

    public BaseDotsIndicator(Context context) {
        this(context, null);
    }

    public BaseDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Shows one dot per page of viewPager2 and selects the dot of its current page. */
    public void attachTo(ViewPager2 viewPager2) {
        pager = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refreshDots();
                }
            });
        }
        refreshDots();
    }

    /** Rebuilds the dots for the attached pager's page count and current page. */
    public void refreshDots() {
        if (pager == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (getChildCount() < count) {
            View dot = new View(getContext());
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginStart(size / 2);
            params.setMarginEnd(size / 2);
            addView(dot, params);
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        int current = pager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == current);
        }
    }
}
