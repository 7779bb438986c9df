/*
 * Abstract base binding that holds three final view references, a root FrameLayout and two
 * AppCompatTextViews, passed in by a subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBaseBinding extends ViewDataBinding  {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView tvMessage;
    @NonNull
    public final AppCompatTextView tvTrans;

    /**
     * tvMessage and tvTrans share a type, so passing them in swapped order compiles but binds each
     * name to the other view.
     */
    public FrameTextBaseBinding(Object _bindingComponent, View _root, FrameLayout rootFrame, AppCompatTextView tvMessage, AppCompatTextView tvTrans) {
        super(_bindingComponent, _root, 0);
        this.rootFrame = rootFrame;
        this.tvMessage = tvMessage;
        this.tvTrans = tvTrans;
    }


}
