/*
 * Abstract data-binding base for a settings layout that holds 34 public view references, each set
 * once in its constructor. A concrete binding finds the views and passes them in the constructor's
 * parameter order, which differs from the order the fields are declared in. Passing 0 to
 * ViewDataBinding reserves no observable slots for LiveData or observable objects. The fields are
 * final, so no view reference changes after construction.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Declares no abstract methods of its own; subclasses still implement ViewDataBinding's abstract
 * ones such as executeBindings and setVariable.
 */
public abstract class SettingsLayoutBinding extends ViewDataBinding {
    /**
     * The three ImageView fields come first here but are the fourth to sixth view arguments of the
     * constructor.
     */
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ConstraintLayout otherContainer;
    public final TextView otherTitle;
    public final LinearLayout otherLayout;
    public final MaterialSwitch localSwitch;
    public final LinearLayout localLayout;
    public final TextView localTitle;
    public final TextView textOne;
    public final TextView tranTitle;
    public final ConstraintLayout tranLayout;
    public final ConstraintLayout containerTwo;
    public final ConstraintLayout containerFive;
    public final TextView textTwo;
    public final TextView titleTwo;
    public final MaterialSwitch switchTwo;
    public final MaterialSwitch switchThree;
    public final ConstraintLayout containerThree;
    public final LinearLayout speechSettingLayout;
    public final LinearLayout headerLayout;
    public final MaterialSwitch switchA;
    public final ConstraintLayout containerFour;
    public final HorizontalScrollView localScrollView;
    public final View dividerOne;
    public final View dividerTwo;
    public final LinearLayout footerLayout;
    public final View dividerThree;
    public final ImageView footerIcon;
    public final ConstraintLayout footerContainer;
    public final TextView footerTextOne;
    public final TextView footerTextTwo;
    public final HorizontalScrollView otherScrollView;
    public final LinearLayout remoteLayout;

    /**
     * Each parameter is copied to the field of the same name. The parameter order is the contract
     * subclasses follow, and many neighbours share a type (ImageView, MaterialSwitch,
     * ConstraintLayout, TextView), so a misplaced argument compiles and binds the wrong view.
     */
    public SettingsLayoutBinding(Object bindingComponent, View root,
            LinearLayout headerLayout, HorizontalScrollView otherScrollView,
            HorizontalScrollView localScrollView, ImageView iconA, ImageView iconB, ImageView iconC,
            MaterialSwitch switchA, LinearLayout otherLayout, ConstraintLayout otherContainer,
            TextView otherTitle, LinearLayout localLayout, MaterialSwitch localSwitch,
            TextView localTitle, ConstraintLayout tranLayout, TextView tranTitle,
            LinearLayout remoteLayout, LinearLayout speechSettingLayout, MaterialSwitch switchThree,
            MaterialSwitch switchTwo, TextView titleTwo, ConstraintLayout containerTwo,
            TextView textOne, TextView textTwo, ConstraintLayout containerThree,
            View dividerOne, ConstraintLayout containerFour, View dividerTwo,
            ConstraintLayout containerFive, LinearLayout footerLayout, View dividerThree,
            ImageView footerIcon, ConstraintLayout footerContainer, TextView footerTextOne,
            TextView footerTextTwo) {
        // The third argument is the local field count; 0 means no observed field slots exist for
        // this binding.
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.otherScrollView = otherScrollView;
        this.localScrollView = localScrollView;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.switchA = switchA;
        this.otherLayout = otherLayout;
        this.otherContainer = otherContainer;
        this.otherTitle = otherTitle;
        this.localLayout = localLayout;
        this.localSwitch = localSwitch;
        this.localTitle = localTitle;
        this.tranLayout = tranLayout;
        this.tranTitle = tranTitle;
        this.remoteLayout = remoteLayout;
        this.speechSettingLayout = speechSettingLayout;
        this.switchThree = switchThree;
        this.switchTwo = switchTwo;
        this.titleTwo = titleTwo;
        this.containerTwo = containerTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.containerThree = containerThree;
        this.dividerOne = dividerOne;
        this.containerFour = containerFour;
        this.dividerTwo = dividerTwo;
        this.containerFive = containerFive;
        this.footerLayout = footerLayout;
        this.dividerThree = dividerThree;
        this.footerIcon = footerIcon;
        this.footerContainer = footerContainer;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
    }
}
