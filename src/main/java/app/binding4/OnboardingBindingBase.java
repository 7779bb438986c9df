/*
 * Keeps four onboarding views as public final fields set once in the constructor, and returns them
 * through getters under the names the screens use.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class OnboardingBindingBase extends ViewDataBinding {

    public final AIButton nextButton;
    public final ConstraintLayout rootLayout;
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 pager;

    public OnboardingBindingBase(Object bindingComponent, View root, AIButton button,
                                 ConstraintLayout layout, DotsIndicator indicator,
                                 ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        nextButton = button;
        rootLayout = layout;
        dotsIndicator = indicator;
        pager = viewPager;
    }

    // The names the screens read (GuideActivity) for the fields above.
    public ViewPager2 getViewPager() {
        return pager;
    }

    public AIButton getBtnContinue() {
        return nextButton;
    }

    /**
     * Returns getRoot(), the layout's root typed as View; a caller casting it to TextView gets
     * ClassCastException unless the root really is a TextView.
     */
    public View getTitleText() {
        return getRoot();
    }
}
