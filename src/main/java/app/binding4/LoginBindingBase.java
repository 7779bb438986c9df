/*
 * Keeps five views of a login layout as public final fields, each set once from the constructor in
 * parameter order.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final AIButton loginButton;
    public final ImageView logoImage;
    public final TextView titleText;
    public final LinearLayout formLayout;
    public final TextView hintText;

    public LoginBindingBase(Object bindingComponent, View root, AIButton button,
                            ImageView logo, TextView title,
                            LinearLayout form, TextView hint) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        loginButton = button;
        logoImage = logo;
        titleText = title;
        formLayout = form;
        hintText = hint;
    }
}
