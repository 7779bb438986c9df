/*
 * Base binding that keeps direct references to a product item's title, containers, icon, text
 * views and close icon, so callers can set them without view lookups. Subclasses supply the views
 * found in the inflated layout. Zero observable local fields are registered with ViewDataBinding,
 * so nothing here rebinds on its own.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatTextView titleView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final ImageView iconView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView priceText;

    public final TextView periodText;

    public final TextView badgeText;

    public final ImageView closeIcon;

    public ProductBindingBase(
            Object bindingComponent,
            View root,
            AppCompatTextView titleView,
            ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout,
            ImageView iconView,
            TextView primaryText,
            TextView secondaryText,
            TextView priceText,
            TextView periodText,
            TextView badgeText,
            ImageView closeIcon
    ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.priceText = priceText;
        this.periodText = periodText;
        this.badgeText = badgeText;
        this.closeIcon = closeIcon;
    }
}
