package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.k_2;

/**
 * Holds a divider line and its label; divider is typed only as View.
 */
public abstract class DividerLabelBinding extends k_2 {
    public final View divider;
    public final TextView dividerText;

    public DividerLabelBinding(Object _bindingComponent, View _root, View divider, TextView dividerText) {
        super(_bindingComponent, 0, _root);
        this.divider = divider;
        this.dividerText = dividerText;
    }
}
