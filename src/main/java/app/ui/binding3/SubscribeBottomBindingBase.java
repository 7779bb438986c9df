/*
 * Base binding for a subscription bottom panel that keeps references to its containers, icon,
 * custom bottom view, price and trial texts, feature and footer texts, restore text and subscribe
 * button. Subclasses pass in the views found in the inflated layout. The base registers zero
 * observable local fields with ViewDataBinding, so it never rebinds on field changes. Views are
 * stored as given, with no null or type checks in the constructor.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import widget.SubscribeCommonBottomView2;

public abstract class SubscribeBottomBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final SubscribeCommonBottomView2 bottomView;

    public final ConstraintLayout contentLayout;

    public final TextView priceText;

    public final TextView originalPriceText;

    public final TextView trialText;

    public final TextView featureText1;

    public final TextView featureText2;

    public final TextView footerText;

    public final TextView restoreText;

    public final AIButton subscribeButton;

    public SubscribeBottomBindingBase(
            Object bindingComponent,
            View root,
            ConstraintLayout rootLayout,
            ImageView iconView,
            SubscribeCommonBottomView2 bottomView,
            ConstraintLayout contentLayout,
            TextView priceText,
            TextView originalPriceText,
            TextView trialText,
            TextView featureText1,
            TextView featureText2,
            TextView footerText,
            TextView restoreText,
            AIButton subscribeButton
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.bottomView = bottomView;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.trialText = trialText;
        this.featureText1 = featureText1;
        this.featureText2 = featureText2;
        this.footerText = footerText;
        this.restoreText = restoreText;
        this.subscribeButton = subscribeButton;
    }
}
