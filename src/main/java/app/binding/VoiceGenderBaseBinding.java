/*
 * Holds a voice row's views, each set once by the constructor: gender and name texts, a group
 * layout, a line view, a play icon, a selected icon and voiceTopFixView.
 */
package app.binding;

import android.view.View;

public abstract class VoiceGenderBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView genderView;
    public final androidx.constraintlayout.widget.ConstraintLayout groupLayout;
    public final View lineView;
    public final android.widget.ImageView malePlayView;
    public final android.widget.TextView nameView;
    public final android.widget.ImageView selectedIconView;
    public final View voiceTopFixView;

    /**
     * Subclasses pass views in this order, which does not follow the slot order used by
     * VoiceGenderBinding.
     */
    public VoiceGenderBaseBinding(Object _bindingComponent, View _root, android.widget.TextView genderView, androidx.constraintlayout.widget.ConstraintLayout groupLayout, View lineView, android.widget.ImageView malePlayView, android.widget.TextView nameView, android.widget.ImageView selectedIconView, View voiceTopFixView) {
        super(_bindingComponent, _root, 0);
        this.genderView = genderView;
        this.groupLayout = groupLayout;
        this.lineView = lineView;
        this.malePlayView = malePlayView;
        this.nameView = nameView;
        this.selectedIconView = selectedIconView;
        this.voiceTopFixView = voiceTopFixView;
    }

}
