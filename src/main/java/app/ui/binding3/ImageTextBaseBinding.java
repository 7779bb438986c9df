/*
 * Holds four image views and four text views for subclasses to fill; each final field takes the
 * constructor argument of the same name, once.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView imageTopLeft;

    public final ImageView imageTopRight;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final TextView titleText;

    public final TextView numberText;

    public final TextView subtitleText;

    public final TextView continueText;

    /**
     * Argument order matters: the four images come first, then titleText, numberText, subtitleText
     * and continueText. Swapping same-typed arguments still compiles.
     */
    public ImageTextBaseBinding(
            Object localBindingComponent,
            View rootView,
            ImageView imageTopLeft,
            ImageView imageTopRight,
            ImageView imageLeft,
            ImageView imageRight,
            TextView titleText,
            TextView numberText,
            TextView subtitleText,
            TextView continueText) {
        // Zero local fields, so no observables are tracked for this binding.
        super(localBindingComponent, rootView, 0);
        this.imageTopLeft = imageTopLeft;
        this.imageTopRight = imageTopRight;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.numberText = numberText;
        this.subtitleText = subtitleText;
        this.continueText = continueText;
    }
}
