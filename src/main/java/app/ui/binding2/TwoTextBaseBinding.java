/*
 * Abstract base binding that holds two final TextView references supplied by a subclass, with zero
 * local fields given to the superclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding  {

    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;

    /**
     * Takes the root first and the component last, then passes them in ViewDataBinding's
     * component-then-root order. tvFirst and tvSecond share a type, so their order is kept by
     * hand.
     */
    public TwoTextBaseBinding(View _root, TextView tvFirst, TextView tvSecond, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    public static final int bindingVersion = 0;
  }
