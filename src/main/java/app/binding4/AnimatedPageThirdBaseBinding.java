/*
 * Holds four views, with no bottom tips, for the guide_number_new_s6_fragment layout, and inflates
 * that layout through ViewDataBinding.inflateInternal. The views arrive only through the
 * constructor, from a subclass.
 */
package app.binding4;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedPageThirdBaseBinding extends ViewDataBinding {

    public final ImageView nextButton;
    public final ImageView aniButtonImage;
    public final TextView aniDesc;
    public final TextView titleText;
    public AnimatedPageThirdBaseBinding(Object _bindingComponent, View _root, ImageView nextButton
        , ImageView aniButtonImage, TextView aniDesc, TextView titleText
        ) {
        // A count of 0 observed fields is passed via defaultIndex.
        super(_bindingComponent, _root, defaultIndex);
        this.nextButton = nextButton;
        this.aniButtonImage = aniButtonImage;
        this.aniDesc = aniDesc;
        this.titleText = titleText;
    }
    public static final int defaultIndex = 0;

    /**
     * Shorthand for inflate with a null parent and no attaching.
     */
    public static AnimatedPageThirdBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimatedPageThirdBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to AnimatedPageThirdBaseBinding on return, so a layout mapped
        // to another class fails here with a ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.guide_number_new_s6_fragment, root, attachToRoot, null);
    }
}
