/*
 * Holds the banner, SubscribeCommonBottomView2, title and description texts and continue button of
 * a subscription screen for subclasses. Each final field is set once from the constructor argument
 * of the same name.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import widget.SubscribeCommonBottomView2;

public abstract class SubscribeBottomBaseBinding extends ViewDataBinding {

    public final Banner banner;

    public final SubscribeCommonBottomView2 bottomView;

    public final TextView titleText;

    public final TextView descText;

    public final AIButton continueButton;

    public SubscribeBottomBaseBinding(
            Object bindingComponent,
            View root,
            Banner banner,
            SubscribeCommonBottomView2 bottomView,
            TextView titleText,
            TextView descText,
            AIButton continueButton) {
        // Passes 0 local fields, so ViewDataBinding watches no observables for this binding.
        super(bindingComponent, root, 0);
        this.banner = banner;
        this.bottomView = bottomView;
        this.titleText = titleText;
        this.descText = descText;
        this.continueButton = continueButton;
    }
}
