/*
 * Holds fourteen views of one layout in public final fields, each filled once by the constructor
 * so callers reach the views directly instead of looking them up. The class adds no binding logic
 * of its own. Subclasses supply the pending-flag and rebind methods that ViewDataBinding requires.
 */
package app.binding;

import ai.braw.aicall.widget.AiCallSettingNew;
import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.GradientTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class AiCallSettingBaseBinding extends ViewDataBinding {
    public final GradientTextView descriptionText;
    public final GradientTextView titleText;
    public final LinearLayout optionsContainer;
    public final AiCallSettingNew settingView;
    public final AIButton actionButton;
    public final LinearLayout switchContainer;
    public final TextView footerText;
    public final ImageView iconImage;
    public final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final MaterialSwitch firstSwitch;
    public final MaterialSwitch secondSwitch;
    public final LinearLayout controlsLayout;
    public final RecyclerView recyclerView;

    /**
     * Takes every child view already resolved by the caller; nothing is looked up here. The fields
     * are final, so a null argument leaves that field null for the life of the object.
     */
    public AiCallSettingBaseBinding(Object bindingComponent, View root, GradientTextView descriptionText,
                                    GradientTextView titleText, LinearLayout optionsContainer,
                                    AiCallSettingNew settingView, AIButton actionButton,
                                    LinearLayout switchContainer, TextView footerText, ImageView iconImage,
                                    NestedScrollView scrollView, TextView subtitleText,
                                    MaterialSwitch firstSwitch, MaterialSwitch secondSwitch,
                                    LinearLayout controlsLayout, RecyclerView recyclerView) {
        // The 0 is the number of observable local fields the data binding base tracks, so this
        // binding registers no field listeners.
        super(bindingComponent, root, 0);
        // Fields are assigned in constructor-parameter order, which is the order a subclass must
        // follow when it forwards views by position.
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.optionsContainer = optionsContainer;
        this.settingView = settingView;
        this.actionButton = actionButton;
        this.switchContainer = switchContainer;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.controlsLayout = controlsLayout;
        this.recyclerView = recyclerView;
    }

}
