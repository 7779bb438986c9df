/*
 * Holds the views and variables shared by dialog bindings. Subclasses pass six views to the
 * constructor and implement setDialogInfo and setPresenter to store the two public variables and
 * schedule a rebind.
 */
package app.binding2;

import ai.braw.common.widget.DialogInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.DialogCallback;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public DialogInfo dialogInfo;
    public final TextView cancelView;
    public final FrameLayout contentFrame;
    public final TextView confirmSubView;
    public final TextView confirmView;
    public final TextView hintView;
    public DialogCallback presenter;
    public final TextView titleView;

    /**
     * The views arrive in the order cancel, confirm, confirm sub, content frame, hint, title. The
     * 0 passed up tells ViewDataBinding there are no observable fields to watch.
     */
    public BaseDialogBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, FrameLayout frameLayout, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.cancelView = textView;
        this.confirmView = textView2;
        this.confirmSubView = textView3;
        this.contentFrame = frameLayout;
        this.hintView = textView4;
        this.titleView = textView5;
    }

    public abstract void setDialogInfo(DialogInfo dialogInfo);

    public abstract void setPresenter(DialogCallback dialogCallback);
}
