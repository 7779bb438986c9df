package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.k_2;

public abstract class SpecialOfferBaseBinding extends k_2 {

    public final AIButton nextButton;
    public final ImageView closeImage;
    public final TextView titleHintText;
    public final TextView descText;

    public static final int DEFAULT_FLAG = 0;

    public SpecialOfferBaseBinding(Object component, View root, AIButton button, ImageView closeImage, TextView titleHintText, TextView descText) {
        super(component, 0, root);
        this.nextButton = button;
        this.closeImage = closeImage;
        this.titleHintText = titleHintText;
        this.descText = descText;
    }
}
