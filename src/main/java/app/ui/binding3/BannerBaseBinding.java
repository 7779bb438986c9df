package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.k_2;

import com.youth.banner.Banner;

/**
 * Base for layouts that expose one Banner and one title TextView, each set once.
 */
public abstract class BannerBaseBinding extends k_2 {

    public final Banner banner;

    public final TextView titleText;

    public BannerBaseBinding(
            Object localBindingComponent, View rootView, Banner banner, TextView titleText) {
        super(localBindingComponent, 0, rootView);
        this.banner = banner;
        this.titleText = titleText;
    }
}
