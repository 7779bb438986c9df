/*
 * Keeps the root ConstraintLayout and add icon of a data-bound row as final fields assigned once
 * in the constructor; the 0 passed to ViewDataBinding means no observable local fields are tracked
 * here.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_create_new_number: the row's root layout and its add icon.
 */
public abstract class LayoutCreateNewNumberBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public LayoutCreateNewNumberBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView iconView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }
}
