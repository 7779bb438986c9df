/*
 * Declares the views of an intent-recognition panel and the two inputs it shows: a recognition
 * result and a same-call flag.
 */
package app.binding;

import ai.braw.common.model.IntentRecognitionRes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IntentInfoBinding extends ViewDataBinding {
    public final TextView confirmHint;
    public final LinearLayout container;
    public final TextView hint;
    public final TextView intention;

    /**
     * Filled by the implementation's setVariable; this field and mIsSameCall may both be null, and
     * executeBindings treats null as no model or as false.
     */
    public IntentRecognitionRes mModel;

    public Boolean mIsSameCall;

    public IntentInfoBinding(Object _bindingComponent, View _root, TextView confirmHint, LinearLayout container, TextView hint, TextView intention) {
        super(_bindingComponent, _root, 0);
        this.confirmHint = confirmHint;
        this.container = container;
        this.hint = hint;
        this.intention = intention;
    }
}
