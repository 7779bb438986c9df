/*
 * Keeps eight views of one item layout in public final fields assigned once in the constructor:
 * three images, three text views, a constraint layout and a plain divider view. It declares no
 * observable fields to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final ImageView imageTop;
    public final ConstraintLayout rootLayout;
    public final ImageView imageBottom;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textDetail;
    public final View dividerView;
    public final ImageView imageAction;

    public static final int NUM_BINDINGS = 0;

    /**
     * Arguments are positional and several share a type: imageTop, imageBottom and imageAction,
     * and textTitle, textSubtitle and textDetail. A caller that swaps two of them still compiles
     * but binds each field to the other view.
     */
    public AbstractItemBinding (Object bindingComponent, View root , ImageView imageTop , ConstraintLayout rootLayout , ImageView imageBottom , TextView textTitle , TextView textSubtitle , TextView textDetail , View dividerView , ImageView imageAction )
     {
         super(bindingComponent, root, 0);
        this.imageTop = imageTop;
        this.rootLayout = rootLayout;
        this.imageBottom = imageBottom;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
        this.dividerView = dividerView;
        this.imageAction = imageAction;
    }
}
