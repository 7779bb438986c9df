/*
 * Holds the views of a paged call screen: a header row, a horizontally scrolling tab strip, a
 * calling settings widget, a bottom bar and a ViewPager2 for the pages. The constructor only
 * stores each view in a final field, in argument order. The CallAiViewModel reference stays
 * mutable, and a concrete subclass implements setViewModel to supply it and update the views. No
 * view logic lives here, so behaviour such as tab selection or pager paging comes from subclasses
 * or callers.
 */
package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.AiCallSettingCallingV2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class CallAiPagerBindingBase extends ViewDataBinding {

    /**
     * Header row: the two icons, headerLayout and its title and subtitle texts, taken from the
     * constructor's first five view arguments.
     */
    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final ConstraintLayout headerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout contentLayout;
    /**
     * Tab strip views: a HorizontalScrollView, the LinearLayout of tabs, five tab icons and three
     * tab titles, so code that walks tabs by index must not assume a title view exists for tabs
     * four and five.
     */
    public final HorizontalScrollView tabScrollView;
    public final AiCallSettingCallingV2 callingSettingView;
    public final LinearLayout tabLayout;
    public final ImageView tabIconView1;
    public final ImageView tabIconView2;
    public final ImageView tabIconView3;
    public final ImageView tabIconView4;
    public final ImageView tabIconView5;
    public final TextView tabTitleView1;
    public final TextView tabTitleView2;
    public final TextView tabTitleView3;
    /**
     * Bottom bar: its layout, an icon, a badge image and three text lines.
     */
    public final ConstraintLayout bottomLayout;
    public final ImageView bottomIconView;
    public final ImageView bottomBadgeView;
    public final TextView bottomTitleView;
    public final TextView bottomSubtitleView;
    public final TextView bottomFooterView;
    /**
     * Pager for the pages; nothing in this class sets an adapter on it, so it shows nothing until
     * one is attached elsewhere.
     */
    public final ViewPager2 pager;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it, such as
     * a subclass's setViewModel.
     */
    public CallAiViewModel viewModel;

    public CallAiPagerBindingBase(Object bindingComponent, View root, ImageView leftIconView,
                                     ImageView rightIconView,
                                     ConstraintLayout headerLayout, TextView titleView,
                                     TextView subtitleView, ConstraintLayout contentLayout,
                                     HorizontalScrollView tabScrollView, AiCallSettingCallingV2 callingSettingView,
                                     LinearLayout tabLayout, ImageView tabIconView1, ImageView tabIconView2,
                                     ImageView tabIconView3, ImageView tabIconView4, ImageView tabIconView5,
                                     TextView tabTitleView1, TextView tabTitleView2, TextView tabTitleView3,
                                     ConstraintLayout bottomLayout, ImageView bottomIconView,
                                     ImageView bottomBadgeView, TextView bottomTitleView,
                                     TextView bottomSubtitleView, TextView bottomFooterView, ViewPager2 pager) {
        // Declares no observable local fields, unlike CallAiBindingBase, which declares one.
        super(bindingComponent, root, 0);
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.tabScrollView = tabScrollView;
        this.callingSettingView = callingSettingView;
        this.tabLayout = tabLayout;
        this.tabIconView1 = tabIconView1;
        this.tabIconView2 = tabIconView2;
        this.tabIconView3 = tabIconView3;
        this.tabIconView4 = tabIconView4;
        this.tabIconView5 = tabIconView5;
        this.tabTitleView1 = tabTitleView1;
        this.tabTitleView2 = tabTitleView2;
        this.tabTitleView3 = tabTitleView3;
        this.bottomLayout = bottomLayout;
        this.bottomIconView = bottomIconView;
        this.bottomBadgeView = bottomBadgeView;
        this.bottomTitleView = bottomTitleView;
        this.bottomSubtitleView = bottomSubtitleView;
        this.bottomFooterView = bottomFooterView;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable CallAiViewModel viewModel);

}
