package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.k_2;

/**
 * Holds a single TextView, exposed as titleText.
 */
public abstract class SingleTextBindingBase extends k_2 {

    public final TextView titleText;

    public SingleTextBindingBase(Object o, View view, TextView textView) {
        super(o, 0, view);
        this.titleText = textView;
    }
}
