/*
 * Abstract binding for a product card. It stores five view references — the container layout, the
 * selection icon and three text views — in final fields that a subclass sets once through the
 * constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProductCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0 once the static block has run. The constructor passes its own literal 0 to the base
     * class rather than reading this field.
     */
    public static final int NO_FLAGS;

    public final LinearLayout productLayout;

    public final ImageView selectIcon;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView oldPriceText;

    static {
        NO_FLAGS = 0;
    }

    public ProductCardBinding(Object bindingComponent,
                              View root,
                              LinearLayout productLayout,
                              ImageView selectIcon,
                              TextView titleText,
                              TextView priceText,
                              TextView oldPriceText) {
        // 0 observable fields, so no field change ever triggers a rebind.
        super(bindingComponent, root, 0);
        // Each view is stored as given; a null argument stays null for the life of the binding.
        this.productLayout = productLayout;
        this.selectIcon = selectIcon;
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
    }
}
