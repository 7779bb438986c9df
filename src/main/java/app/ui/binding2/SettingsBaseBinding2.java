/*
 * Holds a settings screen's views as final public fields set once by the constructor. These are
 * six option bars, a top and a bottom ConstraintLayout, three icons, six labels, a Group and a
 * divider. The binding observes no fields. getLabelUserName reaches one more view by id, outside
 * these fields.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding2 extends ViewDataBinding {

    public final AINormalOptionBar optionBarFirst;
    public final AINormalOptionBar optionBarSecond;
    /**
     * A ConstraintLayout Group applies visibility changes to every view it references.
     */
    public final Group groupSection;
    public final AINormalOptionBar optionBarThird;
    public final ConstraintLayout layoutTop;
    public final AINormalOptionBar optionBarFourth;
    public final AINormalOptionBar optionBarFifth;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ConstraintLayout layoutBottom;
    public final AINormalOptionBar optionBarSixth;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final View dividerView;

    /**
     * Arguments are positional and many share a type, so swapping two option bars or two labels
     * compiles but binds the wrong views. The parameter names (optionFirst and so on) differ from
     * the field names (optionBarFirst and so on).
     */
    public SettingsBaseBinding2(Object _bindingComponent, View _root, AINormalOptionBar optionFirst, AINormalOptionBar optionSecond, Group groupSection, AINormalOptionBar optionThird, ConstraintLayout layoutTop, AINormalOptionBar optionFourth, AINormalOptionBar optionFifth, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ConstraintLayout layoutBottom, AINormalOptionBar optionSixth, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth, TextView labelSixth, View dividerView) {
        super(_bindingComponent, _root, 0);
        this.optionBarFirst = optionFirst;
        this.optionBarSecond = optionSecond;
        this.groupSection = groupSection;
        this.optionBarThird = optionThird;
        this.layoutTop = layoutTop;
        this.optionBarFourth = optionFourth;
        this.optionBarFifth = optionFifth;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.layoutBottom = layoutBottom;
        this.optionBarSixth = optionSixth;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.dividerView = dividerView;
    }

    /** The user name label of the top card (fragment_me's tvLinkGoogleTitle), as MeFragment reads it. */
    public TextView getLabelUserName() {
        // Searched under the root on every call; returns null when the bound layout has no view
        // with that id.
        return getRoot().findViewById(com.aiphone.secondphonenumber.R.id.tvLinkGoogleTitle);
    }
}
