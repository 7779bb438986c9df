/*
 * Declares six public final views that its constructor assigns once each, and inflates
 * R.layout.guide_number_new_s1_fragment through the data binding library. The two inflate
 * overloads differ only in the parent and attach arguments; the short one delegates to the long
 * one.
 */
package app.binding4;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AIButton actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ContentBindingBase(Object bindingComponent, View root, AIButton button,
                              ConstraintLayout header, ConstraintLayout footer,
                              TextView title, TextView subtitle, TextView hint) {
        super(bindingComponent, root, 0);
        actionButton = button;
        headerLayout = header;
        footerLayout = footer;
        titleText = title;
        subtitleText = subtitle;
        hintText = hint;
    }

    public static ContentBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not attached and gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    public static ContentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is the binding the library builds for that layout, cast by inference to
        // ContentBindingBase.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.guide_number_new_s1_fragment, root, attachToRoot, null);
    }
}
