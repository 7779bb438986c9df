/*
 * Abstract binding that gathers sixteen views of a settings-style page into final fields. These
 * are text labels, three constraint layouts, an icon, a switch, a product list and a continue
 * button. A subclass resolves the views and passes them in. The constructor forwards the binding
 * component and root to ViewDataBinding with no observed fields, then stores each reference once.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SettingsPageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout headerLayout;

    public final ImageView iconView;

    public final ConstraintLayout numberLayout;

    public final MaterialSwitch switchView;

    public final ConstraintLayout transLayout;

    public final TextView numberText;

    public final RecyclerView productList;

    public final TextView balanceText;

    public final TextView creditsText;

    public final AIButton continueButton;

    public final TextView notesText;

    public final TextView transTitleText;

    public final TextView transPriceText;

    public final TextView bonusText;

    /**
     * Parameters follow the field declaration order, so each argument lands in the field of the
     * same name. A subclass that passes views by position must keep that order: many parameters
     * share the type TextView or ConstraintLayout, so a swap compiles without error and puts a
     * view in the wrong field.
     */
    public SettingsPageBaseBinding(Object bindingComponent, View root,
                                   TextView titleText, TextView subtitleText,
                                   ConstraintLayout headerLayout, ImageView iconView,
                                   ConstraintLayout numberLayout, MaterialSwitch switchView,
                                   ConstraintLayout transLayout, TextView numberText,
                                   RecyclerView productList, TextView balanceText,
                                   TextView creditsText, AIButton continueButton,
                                   TextView notesText, TextView transTitleText,
                                   TextView transPriceText, TextView bonusText) {
        // 0 tells ViewDataBinding there are no observable fields, so no listeners are registered
        // and no field change triggers a rebind.
        super(bindingComponent, root, 0);
        // Every reference is stored exactly as passed. A null argument leaves its field null for
        // good, since the fields are final.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.numberLayout = numberLayout;
        this.switchView = switchView;
        this.transLayout = transLayout;
        this.numberText = numberText;
        this.productList = productList;
        this.balanceText = balanceText;
        this.creditsText = creditsText;
        this.continueButton = continueButton;
        this.notesText = notesText;
        this.transTitleText = transTitleText;
        this.transPriceText = transPriceText;
        this.bonusText = bonusText;
    }
}
