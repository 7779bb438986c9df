/*
 * Abstract base binding that holds a root ConstraintLayout and two AppCompatTextViews supplied by
 * a subclass, with zero local fields given to the superclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MessageTransBaseBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvMessage;
    @NonNull
    public final AppCompatTextView tvTrans;

    /**
     * tvMessage and tvTrans share a type, so their order must be kept by hand.
     */
    public MessageTransBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView tvMessage, AppCompatTextView tvTrans) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.tvMessage = tvMessage;
        this.tvTrans = tvTrans;
    }


}
