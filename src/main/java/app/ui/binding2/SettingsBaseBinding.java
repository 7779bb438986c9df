/*
 * Abstract data binding base that keeps four AINormalOptionBar rows, three labels and a
 * ConstraintLayout in final fields, each assigned by position from its constructor. AILineBinding
 * extends it and fills these fields from its mapped view slots.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AINormalOptionBar firstOptionBar;
    public final AINormalOptionBar secondOptionBar;
    public final ConstraintLayout rootLayout;
    public final AINormalOptionBar thirdOptionBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final AINormalOptionBar fourthOptionBar;

    /**
     * Order, not type, decides each field. The option bars are view arguments one, two, four and
     * eight, so swapping two bars still compiles but binds the wrong view.
     */
    public SettingsBaseBinding(Object obj, View view, AINormalOptionBar aINormalOptionBar, AINormalOptionBar aINormalOptionBar2, ConstraintLayout constraintLayout, AINormalOptionBar aINormalOptionBar3, TextView textView, TextView textView2, TextView textView3, AINormalOptionBar aINormalOptionBar4) {
        // 0 local fields means the base tracks no observables.
        super(obj, view, 0);
        this.firstOptionBar = aINormalOptionBar;
        this.secondOptionBar = aINormalOptionBar2;
        this.rootLayout = constraintLayout;
        this.thirdOptionBar = aINormalOptionBar3;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.fourthOptionBar = aINormalOptionBar4;
    }
}
