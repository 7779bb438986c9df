/*
 * Abstract binding for a product header that stores an icon, a title, a subtitle and its root
 * layout in final fields. Unlike the other base bindings here, its constructor takes the binding
 * component last and moves it to the front when calling ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProductHeaderBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        NO_FLAGS = 0;
    }

    public ProductHeaderBinding(View root, ImageView iconView, TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, Object bindingComponent) {
        // 0 means no observable fields are watched, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}
