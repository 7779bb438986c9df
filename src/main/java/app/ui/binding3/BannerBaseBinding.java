/*
 * Holds final references to a banner and a title text for subclass bindings, each set once in the
 * constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBaseBinding extends ViewDataBinding {

    public final Banner banner;

    public final TextView titleText;

    public BannerBaseBinding(
            Object localBindingComponent, View rootView, Banner banner, TextView titleText) {
        // Zero local fields, so ViewDataBinding tracks no observable fields for this binding.
        super(localBindingComponent, rootView, 0);
        this.banner = banner;
        this.titleText = titleText;
    }
}
