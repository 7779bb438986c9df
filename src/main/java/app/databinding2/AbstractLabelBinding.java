package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_trans_lan_title: a section label, which is the layout's root.
 */
public abstract class AbstractLabelBinding extends ViewDataBinding {

    public final TextView label;

    public AbstractLabelBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
