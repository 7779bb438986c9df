/*
 * Abstract binding base that holds the dialog's nine bound views and the two bindable values,
 * DialogInfo and DialogCallback, whose setters subclasses implement to store the value and
 * schedule a rebind.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.DialogInfo;

import app.dialog.DialogCallback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogInfoBinding extends ViewDataBinding {

    public final AIButton confirmButton;
    public final TextView confirmSubView;
    public final TextView hintBottomView;
    public final TextView hintView;
    public final ImageView iconView;
    public final TextView numberMemoView;
    public final TextView numberSelectMemoView;
    public final TextView numberView;
    /**
     * Read by subclass executeBindings and click handling; when null, DialogInfoAltBindingImpl
     * hides the bound views or ignores clicks.
     */
    public DialogInfo dialogInfo;
    public DialogCallback eventHandler;
    public final TextView titleView;

    public abstract void setDialogInfo(DialogInfo dialogInfo);

    public abstract void setEventHandler(DialogCallback dialogCallback);

    /**
     * Passes 0 as the local field count, so no observable fields are tracked; the frameLayout
     * argument is accepted but not kept in a field.
     */
    public DialogInfoBinding(Object obj, View view, TextView textView, AIButton aIButton, TextView textView2, FrameLayout frameLayout, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, 0);
        this.titleView = textView;
        this.confirmButton = aIButton;
        this.confirmSubView = textView2;
        this.hintView = textView3;
        this.hintBottomView = textView4;
        this.iconView = imageView;
        this.numberView = textView5;
        this.numberMemoView = textView6;
        this.numberSelectMemoView = textView7;
    }
}
