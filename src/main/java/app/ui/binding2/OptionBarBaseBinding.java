/*
 * Holds five option bars, a LinearLayout and three divider views as public final fields set once
 * by the constructor; subclasses pass them in the parameter order below.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class OptionBarBaseBinding extends ViewDataBinding {

    /**
     * The layout parameter sits between the third and fourth option bars. The five
     * AINormalOptionBar parameters share a type, as do the three View dividers, so swapping two of
     * them compiles and fills the wrong fields.
     */
    public OptionBarBaseBinding(Object _bindingComponent, View _root, AINormalOptionBar firstOptionBar, AINormalOptionBar secondOptionBar, AINormalOptionBar thirdOptionBar, LinearLayout optionsLayout, AINormalOptionBar fourthOptionBar, AINormalOptionBar fifthOptionBar, View firstDivider, View secondDivider, View thirdDivider){
        // Passing 0 local fields means no observable data is watched.
        super(_bindingComponent, _root, 0);
        this.firstOptionBar = firstOptionBar;
        this.secondOptionBar = secondOptionBar;
        this.thirdOptionBar = thirdOptionBar;
        this.optionsLayout = optionsLayout;
        this.fourthOptionBar = fourthOptionBar;
        this.fifthOptionBar = fifthOptionBar;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
    // views
    public final AINormalOptionBar firstOptionBar;
    public final AINormalOptionBar secondOptionBar;
    public final AINormalOptionBar thirdOptionBar;
    public final LinearLayout optionsLayout;
    public final AINormalOptionBar fourthOptionBar;
    public final AINormalOptionBar fifthOptionBar;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

}
