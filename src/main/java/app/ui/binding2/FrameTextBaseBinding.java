package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.k_2;

/**
 * Same shape as MessageTransBaseBinding, except the root is a FrameLayout rather than a
 * ConstraintLayout.
 */
public abstract class FrameTextBaseBinding extends k_2  {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView tvMessage;
    @NonNull
    public final AppCompatTextView tvTrans;

    public FrameTextBaseBinding(Object _bindingComponent, View _root, FrameLayout rootFrame, AppCompatTextView tvMessage, AppCompatTextView tvTrans) {
        super(_bindingComponent, 0, _root);
        this.rootFrame = rootFrame;
        this.tvMessage = tvMessage;
        this.tvTrans = tvTrans;
    }


}
