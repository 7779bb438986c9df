/*
 * Holds four views of an animated page, with no bottom-tips view and no inflate method, and offers
 * getters named after the layout's ids.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedPageSimpleBaseBinding extends ViewDataBinding {

    public final ImageView aniButtonImage;
    /**
     * AnimatedPageSimpleBinding fills this field from the img_ani_button slot and aniButtonImage
     * from btn_next, which is why getImgAniButton returns it.
     */
    public final ImageView nextButton;
    public final TextView aniDesc;
    public final TextView titleText;
    public AnimatedPageSimpleBaseBinding(Object _bindingComponent, View _root, ImageView aniButtonImage
        , ImageView nextButton, TextView aniDesc, TextView titleText) {
        super(_bindingComponent, _root, defaultIndex);
        this.aniButtonImage = aniButtonImage;
        this.nextButton = nextButton;
        this.aniDesc = aniDesc;
        this.titleText = titleText;
    }
    public static final int defaultIndex = 0;

    // The names the screens read (the layout's ids) for the fields above.
    public ImageView getImgAniButton() { return nextButton; }
    /**
     * Returns the same object as the aniDesc field, as getTvTitle1 does for titleText.
     */
    public TextView getTvAniDesc1() { return aniDesc; }
    public TextView getTvTitle1() { return titleText; }
}
