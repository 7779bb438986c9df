/*
 * Holds the views and variables of an input dialog binding: a cancel view, a confirm view, an edit
 * text, a hint and a title. It also holds a DialogInfo and a TextInputListener, which subclasses
 * set through the two abstract setters.
 */
package app.binding2;

import ai.braw.common.widget.DialogInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.TextInputListener;

public abstract class BaseInputDialogBinding extends ViewDataBinding {
    public final TextView cancelView;
    public final TextView confirmView;
    public DialogInfo dialogInfo;
    public final EditText inputEditText;
    public final TextView hintView;
    public TextInputListener presenter;
    public final TextView titleView;

    /**
     * The views arrive in the order cancel, confirm, frame, edit text, hint, title, and the 0
     * passed up means there are no observable fields.
     */
    public BaseInputDialogBinding(Object obj, View view, TextView textView, TextView textView2, FrameLayout frameLayout, EditText editText, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.cancelView = textView;
        this.confirmView = textView2;
        this.inputEditText = editText;
        this.hintView = textView3;
        this.titleView = textView4;
    }

    public abstract void setDialogInfo(DialogInfo dialogInfo);

    public abstract void setPresenter(TextInputListener textInputListener);
}
