/*
 * Holds seven views of the main layout as public final fields set once in the constructor. It also
 * exposes the navigation view and the pager under the getter names getNavView and getViewpager.
 */
package app.binding4;

import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainBindingBase extends ViewDataBinding {

    /**
     * The field names follow the constructor parameters; which view lands in each depends on the
     * order in which the subclass passes them.
     */
    public final AIBottomNavigationViewUpDown bottomNavigation;
    public final ConstraintLayout rootLayout;
    public final ImageView homeIcon;
    public final TextView homeLabel;
    public final ConstraintLayout contentLayout;
    public final ImageView tabIcon;
    public final ViewPager2 viewPager;

    public MainBindingBase(Object bindingComponent, View root, AIBottomNavigationViewUpDown navigation,
                           ConstraintLayout layout, ImageView icon,
                           TextView label, ConstraintLayout content,
                           ImageView tab, ViewPager2 pager) {
        // The 0 declares no observable local fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        bottomNavigation = navigation;
        rootLayout = layout;
        homeIcon = icon;
        homeLabel = label;
        contentLayout = content;
        tabIcon = tab;
        viewPager = pager;
    }

    // The names MainActivity reads for the fields above.
    public AIBottomNavigationViewUpDown getNavView() {
        return bottomNavigation;
    }

    public ViewPager2 getViewpager() {
        return viewPager;
    }
}
