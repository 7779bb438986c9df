/*
 * Holds twelve views of a number settings screen: the title bar, the number text and its tips, a
 * change button, a switch bar, a delete area and six option bars. The constructor only stores its
 * arguments, so each field is the exact view the subclass passed in.
 */
package app.databinding;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NumberSettingsBaseBinding extends ViewDataBinding {
    public final AINormalOptionBar aiAutoReply;
    public final AINormalOptionBar businessHours;
    public final AINormalOptionBar callForwarding;
    public final ImageView changeNumBtn;
    public final ConstraintLayout delete;
    public final AISwitchOptionBar doNotDisturb;
    public final AINormalOptionBar messageSignature;
    public final TextView num;
    public final TextView numTips;
    public final AINormalOptionBar numbername;
    public final AITitleBar titlebar;
    public final AINormalOptionBar voicemail;

    /**
     * Parameters follow the field order, not the layout order. Option bars 1 to 6 are aiAutoReply,
     * businessHours, callForwarding, messageSignature, numbername and voicemail, and the two
     * TextViews are num then numTips.
     */
    public NumberSettingsBaseBinding(Object obj, View view, AINormalOptionBar aINormalOptionBar, AINormalOptionBar aINormalOptionBar2, AINormalOptionBar aINormalOptionBar3, ImageView imageView, ConstraintLayout constraintLayout, AISwitchOptionBar aISwitchOptionBar, AINormalOptionBar aINormalOptionBar4, TextView textView, TextView textView2, AINormalOptionBar aINormalOptionBar5, AITitleBar aITitleBar, AINormalOptionBar aINormalOptionBar6) {
        super(obj, view, 0);
        this.aiAutoReply = aINormalOptionBar;
        this.businessHours = aINormalOptionBar2;
        this.callForwarding = aINormalOptionBar3;
        this.changeNumBtn = imageView;
        this.delete = constraintLayout;
        this.doNotDisturb = aISwitchOptionBar;
        this.messageSignature = aINormalOptionBar4;
        this.num = textView;
        this.numTips = textView2;
        this.numbername = aINormalOptionBar5;
        this.titlebar = aITitleBar;
        this.voicemail = aINormalOptionBar6;
    }
}
