/*
 * Holds the seven views of the gift retain dialog (banner, close button, title, three option
 * blocks and subscribe button) as final fields set once in the constructor. The abstract
 * ViewDataBinding members are left to a subclass such as SubscribeWithGiftRetainDialogBindingImpl,
 * which casts each mapped view and passes it here.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/**
 * Base binding of subscribe_with_gift_retain_dialog: banner, close button, title, three plan options and the subscribe button.
 */
public abstract class SubscribeWithGiftRetainDialogBinding extends ViewDataBinding {

    public final Banner banner;

    public final ImageView closeButton;

    public final TextView titleText;

    public final ConstraintLayout firstOption;

    public final ConstraintLayout secondOption;

    public final ConstraintLayout thirdOption;

    public final AIButton subscribeButton;

    public SubscribeWithGiftRetainDialogBinding(Object bindingComponent, View root, Banner banner, ImageView closeButton, TextView titleText, ConstraintLayout firstOption, ConstraintLayout secondOption, ConstraintLayout thirdOption, AIButton subscribeButton) {
        // The 0 gives the base class no observable local fields. The views are stored as final
        // fields, so they stay tied to the root this binding was made for.
        super(bindingComponent, root, 0);
        this.banner = banner;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.subscribeButton = subscribeButton;
    }
}
