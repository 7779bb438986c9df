/*
 * Exposes as fields the five views that screens use from the guide_number_new_s3_fragment layout,
 * and creates that layout. A subclass resolves the views and passes them in. The static inflate
 * methods hand the inflating to ViewDataBinding.inflateInternal, which returns the binding built
 * for that layout.
 */
package app.binding4;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedPageAltBaseBinding extends ViewDataBinding {

    public final TextView bottomTips;
    public final ImageView nextButton;
    public final ImageView aniButtonImage;
    public final TextView aniDesc;
    public final TextView titleText;
    /**
     * Passes defaultIndex, which is 0, as the local field count, so no observable fields are
     * tracked.
     */
    public AnimatedPageAltBaseBinding(Object _bindingComponent, View _root, TextView bottomTips
        , ImageView nextButton, ImageView aniButtonImage, TextView aniDesc
        , TextView titleText) {
        super(_bindingComponent, _root, defaultIndex);
        this.bottomTips = bottomTips;
        this.nextButton = nextButton;
        this.aniButtonImage = aniButtonImage;
        this.aniDesc = aniDesc;
        this.titleText = titleText;
    }
    public static final int defaultIndex = 0;

    /**
     * Uses a null parent and attachToRoot false, so the caller must add the returned root to a
     * view tree itself.
     */
    public static AnimatedPageAltBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimatedPageAltBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.guide_number_new_s3_fragment, root, attachToRoot, null);
    }
}
