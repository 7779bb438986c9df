/*
 * Holds the six views that the call-transfer binding exposes. It passes 0 to ViewDataBinding as
 * the count of observable fields to track. The views must be passed in the constructor's order:
 * input, root container, from-container, to-name, from-hint, from-caller.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CallTransferBindingBase extends androidx.databinding.ViewDataBinding {

    public final EditText edtInput;
    public final LinearLayout fromContainer;
    public final ConstraintLayout rootContainer;
    public final TextView tvFromCaller;
    public final TextView tvFromHint;
    public final TextView tvToName;

    public CallTransferBindingBase(Object obj, View view, 
        EditText editText, 
        ConstraintLayout constraintLayout, 
        LinearLayout linearLayout, 
        TextView textView, 
        TextView textView2, 
        TextView textView3) {
        super(obj, view, 0);
        this.edtInput = editText;
        this.rootContainer = constraintLayout;
        this.fromContainer = linearLayout;
        this.tvToName = textView;
        this.tvFromHint = textView2;
        this.tvFromCaller = textView3;
    }
}
