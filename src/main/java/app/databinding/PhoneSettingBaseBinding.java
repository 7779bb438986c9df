/*
 * Abstract holder for a phone setting row's views: an icon, title, summary and detail texts, two
 * LinearLayouts, an editable text field and a MaterialSwitch. Subclasses resolve the views and
 * pass them in; nothing observable is registered.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class PhoneSettingBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView summaryText;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final AppCompatEditText input;
    public final TextView detailText;
    public final MaterialSwitch toggle;

    /**
     * Parameters run input, icon, toggle, the three texts, then topLayout and bottomLayout. This
     * differs from the field order, so subclasses must follow this list.
     */
    public PhoneSettingBaseBinding(Object component, View root, AppCompatEditText input,
                                   ImageView icon, MaterialSwitch toggle, TextView titleText, TextView summaryText,
                                   TextView detailText, LinearLayout topLayout, LinearLayout bottomLayout) {
        super(component, root, 0);
        this.input = input;
        this.icon = icon;
        this.toggle = toggle;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }
}
