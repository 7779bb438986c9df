/*
 * Abstract holder for a settings screen's twenty views, set once from the constructor arguments,
 * plus getters that expose those fields under other names. Each argument lands in the field at the
 * same position, so a subclass must pass the views in exactly the parameter order. The getters
 * only return fields and do no lookup.
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainSettingsBindingBase extends ViewDataBinding {

    // views
    public final AINormalOptionBar optionBar1;
    public final AINormalOptionBar optionBar2;
    public final LinearLayout layout1;
    public final AINormalOptionBar optionBar3;
    public final AINormalOptionBar optionBar4;
    public final LinearLayout layout2;
    public final ImageView imageView;
    public final AINormalOptionBar optionBar5;
    public final AINormalOptionBar optionBar6;
    public final LinearLayout layout3;
    public final AIButton button1;
    public final ConstraintLayout constraintLayout;
    public final AINormalOptionBar optionBar7;
    public final AINormalOptionBar optionBar8;
    public final AINormalOptionBar optionBar9;
    public final AINormalOptionBar optionBar10;
    public final AIButton button2;
    public final AINormalOptionBar optionBar11;
    public final TextView textView1;
    public final TextView textView2;

    /**
     * Arguments are positional: swapping two of the same type, such as two option bars, still
     * compiles but wires the wrong view to each getter.
     */
    public MainSettingsBindingBase(Object _bindingComponent, View _root, AINormalOptionBar optionBar1
        , AINormalOptionBar optionBar2, LinearLayout layout1, AINormalOptionBar optionBar3
        , AINormalOptionBar optionBar4, LinearLayout layout2, ImageView imageView, AINormalOptionBar optionBar5
        , AINormalOptionBar optionBar6, LinearLayout layout3, AIButton button1, ConstraintLayout constraintLayout
        , AINormalOptionBar optionBar7, AINormalOptionBar optionBar8, AINormalOptionBar optionBar9
        , AINormalOptionBar optionBar10, AIButton button2, AINormalOptionBar optionBar11
        , TextView textView1, TextView textView2) {
        // 0 means no observable local fields are registered for this layout.
        super(_bindingComponent, _root, 0);
        this.optionBar1 = optionBar1;
        this.optionBar2 = optionBar2;
        this.layout1 = layout1;
        this.optionBar3 = optionBar3;
        this.optionBar4 = optionBar4;
        this.layout2 = layout2;
        this.imageView = imageView;
        this.optionBar5 = optionBar5;
        this.optionBar6 = optionBar6;
        this.layout3 = layout3;
        this.button1 = button1;
        this.constraintLayout = constraintLayout;
        this.optionBar7 = optionBar7;
        this.optionBar8 = optionBar8;
        this.optionBar9 = optionBar9;
        this.optionBar10 = optionBar10;
        this.button2 = button2;
        this.optionBar11 = optionBar11;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    // The views under the names SettingListActivity reads (the generated ActivitySettingBinding's names).
    public final AINormalOptionBar getAccountOb() {
        // Returns optionBar1 as is; every getter below is a plain field read with no null check.
        return optionBar1;
    }

    public final AINormalOptionBar getCallSettingOb() {
        return optionBar2;
    }

    public final LinearLayout getCreditLl() {
        return layout1;
    }

    public final AINormalOptionBar getEnjoyOb() {
        return optionBar3;
    }

    public final AINormalOptionBar getFeedbackOb() {
        return optionBar4;
    }

    /**
     * Returns layout2, the second LinearLayout.
     */
    public final LinearLayout getGoogleLayout() {
        return layout2;
    }

    /**
     * Returns imageView, the only ImageView field.
     */
    public final ImageView getIvBack() {
        return imageView;
    }

    public final AINormalOptionBar getLanguageOb() {
        return optionBar5;
    }

    public final AINormalOptionBar getLinkedNumberOb() {
        return optionBar6;
    }

    /**
     * Returns layout3, the third LinearLayout.
     */
    public final LinearLayout getTempNumberTip() {
        return layout3;
    }

    /**
     * Returns button1, an AIButton, not a TextView.
     */
    public final AIButton getLogOffTv() {
        return button1;
    }

    /**
     * Returns the only ConstraintLayout field.
     */
    public final ConstraintLayout getLoginLayout() {
        return constraintLayout;
    }

    public final AINormalOptionBar getManageSubOb() {
        return optionBar7;
    }

    public final AINormalOptionBar getNotificationSetOb() {
        return optionBar8;
    }

    public final AINormalOptionBar getPrivacyPoclicyOb() {
        return optionBar9;
    }

    public final AINormalOptionBar getRatesOb() {
        return optionBar10;
    }

    /**
     * Returns button2, an AIButton, not a LinearLayout.
     */
    public final AIButton getSignInGoogleLl() {
        return button2;
    }

    public final AINormalOptionBar getTermOfUsOb() {
        return optionBar11;
    }

    /**
     * textView1 and textView2 back getTvCredit and getTvVersion respectively.
     */
    public final TextView getTvCredit() {
        return textView1;
    }

    public final TextView getTvVersion() {
        return textView2;
    }
}
