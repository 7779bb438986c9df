/*
 * Abstract binding that holds one label TextView and declares no observable field slots to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView tvLabel;

    public SingleTextBinding(Object bindingComponent, View root, TextView tvLabel) {
        super(bindingComponent, root, 0);
        this.tvLabel = tvLabel;
    }
}
