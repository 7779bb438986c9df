/*
 * Holds the four views of a product row. Its constructor takes the root first and the binding
 * component last, unlike the other bases here, then hands them to ViewDataBinding in its
 * component, root, count order.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBindingBase extends ViewDataBinding {

    /**
     * Passed as the observable field count, so no fields can be registered.
     */
    public static final int ZERO_INDEX = 0;

    public final ConstraintLayout rootLayout;
    public final TextView productName;
    public final TextView productPrice;
    public final ImageView radioButton;

    public ProductItemBindingBase(View root, ImageView radioButton, TextView productName, TextView productPrice, ConstraintLayout rootLayout, Object component) {
        super(component, root, ZERO_INDEX);
        this.rootLayout = rootLayout;
        this.productName = productName;
        this.productPrice = productPrice;
        this.radioButton = radioButton;
    }
}
