/*
 * Abstract data binding base with the same eight view fields and constructor order as
 * SettingsBaseBinding. It is declared as its own ViewDataBinding subclass, so the two are not
 * interchangeable as types. It also declares two int constants, both 0.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {
    public final AINormalOptionBar firstOptionBar;
    public final AINormalOptionBar secondOptionBar;
    public final ConstraintLayout rootLayout;
    public final AINormalOptionBar thirdOptionBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final AINormalOptionBar fourthOptionBar;
    public static final int initialFlags = 0;

    /**
     * Same positional mapping as SettingsBaseBinding: the first, second, fourth and eighth view
     * arguments are option bars, the third is the root layout field, and the rest are labels.
     */
    public SettingsBinding(Object obj, View view, AINormalOptionBar aINormalOptionBar, AINormalOptionBar aINormalOptionBar2, ConstraintLayout constraintLayout, AINormalOptionBar aINormalOptionBar3, TextView textView, TextView textView2, TextView textView3, AINormalOptionBar aINormalOptionBar4) {
        // 0 is the local field count given to ViewDataBinding, so nothing is observed.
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

    /** The data-binding version the assistant header's inflater reads (as in TwoTextBaseBinding). */
    public static final int bindingVersion = 0;
}
