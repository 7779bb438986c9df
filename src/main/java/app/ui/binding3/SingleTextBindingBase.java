package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single TextView, exposed as titleText.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public SingleTextBindingBase(Object o, View view, TextView textView) {
        super(o, view, 0);
        this.titleText = textView;
    }

    // The names the screens read (the layout's ids) for the fields above.
    public TextView getTvConfirm() { return titleText; }
}
