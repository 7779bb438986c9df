/*
 * Holds six views of a product list layout: a constraint Group, an icon, three texts and a
 * RecyclerView. A subclass constructor sets them once from views it has already looked up, and the
 * zero passed to ViewDataBinding means no observable local fields are tracked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductListBaseBinding2 extends ViewDataBinding {

    public final Group productGroup;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final RecyclerView itemList;

    public ProductListBaseBinding2(Object component, View root, Group productGroup, ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText, RecyclerView itemList) {
        super(component, root, 0);
        this.productGroup = productGroup;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.itemList = itemList;
    }
}
