/*
 * Abstract holder for a list row's image, layout and text views, assigned once by a subclass;
 * DEFAULT_VALUE is a constant 0 set in a static block.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final TextView textView;

    public SelectableItemBinding(Object _bindingComponent, View _root, ImageView imageView
        , RelativeLayout layout, TextView textView) {
        // 0 means no observable local fields are tracked for this row.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
    }
}
