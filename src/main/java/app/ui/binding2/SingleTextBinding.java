/*
 * Holds the one TextView of a layout with a single text item, stored once by the constructor;
 * PlaceholderTextBinding adds the dirty-flag bookkeeping.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final TextView textView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SingleTextBinding(Object _bindingComponent, View _root,
 TextView textView) {
        // Zero observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
