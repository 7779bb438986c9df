package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.k_2;

/**
 * Base for a layout with a single label. The subclass supplies tvLabel.
 */
public abstract class SingleTextBinding extends k_2 {
    public final TextView tvLabel;

    public SingleTextBinding(Object bindingComponent, View root, TextView tvLabel) {
        super(bindingComponent, 0, root);
        this.tvLabel = tvLabel;
    }
}
