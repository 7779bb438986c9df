/*
 * Holds five view fields, like the s3 binding, but its static inflate methods create
 * guide_number_new_s2_fragment. The fields are filled only through the constructor, by a subclass
 * that has already resolved the views; inflateInternal decides which binding object comes back.
 */
package app.binding4;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedPageBaseBinding extends ViewDataBinding {

    public final TextView bottomTips;
    public final ImageView nextButton;
    public final ImageView aniButtonImage;
    public final TextView aniDesc;
    public final TextView titleText;
    public AnimatedPageBaseBinding(Object _bindingComponent, View _root, TextView bottomTips
        , ImageView nextButton, ImageView aniButtonImage, TextView aniDesc
        , TextView titleText) {
        // defaultIndex (0) goes in as the count of observed fields.
        super(_bindingComponent, _root, defaultIndex);
        this.bottomTips = bottomTips;
        this.nextButton = nextButton;
        this.aniButtonImage = aniButtonImage;
        this.aniDesc = aniDesc;
        this.titleText = titleText;
    }
    public static final int defaultIndex = 0;

    public static AnimatedPageBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The generic result is cast to AnimatedPageBaseBinding on return, so the s2 layout must map
     * to a subclass of it, or a ClassCastException is thrown here.
     */
    public static AnimatedPageBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.guide_number_new_s2_fragment, root, attachToRoot, null);
    }
}
