/*
 * Abstract binding base for a settings screen that stores eleven views, given to its constructor,
 * as final fields. They are the title bar, the content container, the head image, the logout
 * button, the name and phone rows with their texts, the password text, and the switch hint and
 * icon. It declares no variables, and because 0 is passed to ViewDataBinding, it observes no
 * fields.
 */
package app.binding;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AITitleBar actionBar;
    public final LinearLayout content;
    public final ImageView headImg;
    public final AIButton logoutBtn;
    public final TextView name;
    public final ConstraintLayout nameLayout;
    public final TextView phone;
    public final ConstraintLayout phoneLayout;
    public final TextView pwd;
    public final LinearLayout switchBottomHint;
    public final ImageView switchIcon;

    /**
     * Arguments are positional, and the pairs of ConstraintLayouts, LinearLayouts, ImageViews and
     * TextViews share types. Swapping two of the same type compiles but wires the wrong fields.
     */
    public SettingsBaseBinding(Object obj,
                                  View view,
                                  AITitleBar aITitleBar,
                                  LinearLayout linearLayout,
                                  ImageView imageView,
                                  AIButton aIButton,
                                  TextView textView,
                                  ConstraintLayout constraintLayout,
                                  TextView textView2,
                                  ConstraintLayout addPassword,
                                  TextView textView3,
                                  LinearLayout linearLayout2,
                                  ImageView imageView2) {
        super(obj, view, 0);
        this.actionBar = aITitleBar;
        this.content = linearLayout;
        this.headImg = imageView;
        this.logoutBtn = aIButton;
        this.name = textView;
        this.nameLayout = constraintLayout;
        this.phone = textView2;
        // phoneLayout is filled from the parameter named addPassword, the second ConstraintLayout.
        this.phoneLayout = addPassword;
        this.pwd = textView3;
        this.switchBottomHint = linearLayout2;
        this.switchIcon = imageView2;
    }
}
