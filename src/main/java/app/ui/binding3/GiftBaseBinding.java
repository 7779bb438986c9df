/*
 * Holds the button, layout, two images, three texts and a price text of a gift screen for
 * subclasses to fill. Every reference is final and is assigned once in the constructor.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GiftBaseBinding extends ViewDataBinding {

    public final AIButton button;

    /**
     * rootLayout is separate from the binding's root view, which goes to ViewDataBinding instead.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descText;

    public final AppCompatTextView priceText;

    /**
     * Parameter names differ from the fields they fill: imageTopLeft goes to imageLeft,
     * imageTopRight to imageRight, continueText to descText and oldPriceText to priceText.
     */
    public GiftBaseBinding(
            Object localBindingComponent,
            View rootView,
            AIButton button,
            ConstraintLayout rootLayout,
            ImageView imageTopLeft,
            ImageView imageTopRight,
            TextView titleText,
            TextView subtitleText,
            TextView continueText,
            AppCompatTextView oldPriceText) {
        // The 0 is passed to ViewDataBinding unchanged.
        super(localBindingComponent, rootView, 0);
        this.button = button;
        this.rootLayout = rootLayout;
        this.imageLeft = imageTopLeft;
        this.imageRight = imageTopRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = continueText;
        this.priceText = oldPriceText;
    }
}
