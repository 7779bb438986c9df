/*
 * Holds a divider view and its label TextView as public final fields for a layout with no
 * variables and zero observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerLabelBinding extends ViewDataBinding {
    public final View divider;
    public final TextView dividerText;

    public DividerLabelBinding(Object _bindingComponent, View _root, View divider, TextView dividerText) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.dividerText = dividerText;
    }
}
