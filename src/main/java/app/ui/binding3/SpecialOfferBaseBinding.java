/*
 * Holds the four views of the special offer layout that callers use and offers static inflate
 * helpers for layout_aiphone_power_desc. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, which creates whatever binding class the app's data binding
 * mapper registers for that layout.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpecialOfferBaseBinding extends ViewDataBinding {

    public final AIButton nextButton;
    public final ImageView closeImage;
    public final TextView titleHintText;
    public final TextView descText;

    public static final int DEFAULT_FLAG = 0;

    public SpecialOfferBaseBinding(Object component, View root, AIButton button, ImageView closeImage, TextView titleHintText, TextView descText) {
        super(component, root, 0);
        this.nextButton = button;
        this.closeImage = closeImage;
        this.titleHintText = titleHintText;
        this.descText = descText;
    }

    /**
     * These getters return the same references as the public fields.
     */
    public TextView getTitleHint() { return titleHintText; }
    public TextView getTvDesc() { return descText; }

    public static SpecialOfferBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a view tree itself.
        return inflate(inflater, null, false);
    }

    public static SpecialOfferBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_aiphone_power_desc, root, attachToRoot, null);
    }
}
