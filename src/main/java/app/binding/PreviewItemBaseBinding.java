/*
 * Abstract data-binding base that holds five views of a preview item (close, back, title, hint and
 * indicator) as final fields that subclasses pass in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PreviewItemBaseBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final ImageView backButton;
    public final TextView titleView;
    public final TextView titleHintView;
    public final TextView indicatorView;

    /**
     * The views are stored as given, and nothing here checks them for null.
     */
    public PreviewItemBaseBinding(
            Object obj,
            View view,
            ImageView closeButton,
            ImageView backButton,
            TextView titleView,
            TextView titleHintView,
            TextView indicatorView
    ) {
        // Zero means this base observes no fields.
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.titleView = titleView;
        this.titleHintView = titleHintView;
        this.indicatorView = indicatorView;
    }

    // The names the screens read (the layout's ids) for the fields above.
    public ImageView getBad() { return closeButton; }
    public ImageView getGood() { return backButton; }
}
