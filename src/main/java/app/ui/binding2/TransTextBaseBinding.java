/*
 * Holds an ImageView and two TextViews as public final fields set once by the constructor;
 * TransTextBinding fills them from its view array.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TransTextBaseBinding extends ViewDataBinding {

    /**
     * tvOriTxt and tvTransTxt are both TextView, so swapping them at the call compiles but
     * exchanges the fields.
     */
    public TransTextBaseBinding(Object _bindingComponent, View _root, ImageView imgCopy, TextView tvOriTxt, TextView tvTransTxt) {
        super(_bindingComponent, _root, 0);
        this.imgCopy = imgCopy;
        this.tvOriTxt = tvOriTxt;
        this.tvTransTxt = tvTransTxt;
    }
    // views
    public final ImageView imgCopy;
    public final TextView tvOriTxt;
    public final TextView tvTransTxt;

    public static final int noFlags = 0;
}
