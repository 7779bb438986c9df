/*
 * Holds typed references to the views of a banner layout: a Banner carousel, an AIButton, an
 * ImageView and four TextViews. A subclass finds the views and passes them to the constructor,
 * which keeps each one in a final field so callers can reach them without repeated lookups.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
    public final Banner top;
    public final AIButton button;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView descText;

    public BannerBinding(Object _bindingComponent, View _root, Banner banner,
                            AIButton aiButton, ImageView iconImage, TextView titleText, TextView subtitleText, TextView priceText, TextView descText) {
        // A local field count of 0 tells ViewDataBinding that this binding tracks no observable
        // fields.
        super(_bindingComponent, _root, 0);
        this.top = banner;
        this.button = aiButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descText = descText;
    }
}
