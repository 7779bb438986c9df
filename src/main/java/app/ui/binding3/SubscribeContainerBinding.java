/*
 * Base for a subscription layout binding: it holds a container frame, three text views, a footer
 * layout and a close image, all final and set once. It also has a public viewModel field that the
 * constructor leaves null.
 */
package app.ui.binding3;

import ai.braw.common.base.vm.BaseSubscribeViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SubscribeContainerBinding extends androidx.databinding.ViewDataBinding {
    public BaseSubscribeViewModel viewModel;

    public final FrameLayout container;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final ConstraintLayout footerLayout;

    public final ImageView closeImage;

    public SubscribeContainerBinding(Object bindingComponent, View root,
                                     FrameLayout container, TextView primaryText,
                                     TextView secondaryText, TextView tertiaryText,
                                     ConstraintLayout footerLayout, ImageView closeImage) {
        // The 4 reserves four observable-field slots in the base class, so local field ids 0 to 3
        // are available. The other bases here pass 0.
        super(bindingComponent, root, 4);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerLayout = footerLayout;
        this.closeImage = closeImage;
    }
}
