/*
 * Holds an icon ImageView and a RecyclerView as public final fields for a layout with no variables
 * and zero observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IconListBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RecyclerView iconList;

    public IconListBinding(Object _bindingComponent, View _root, ImageView icon, RecyclerView iconList) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.iconList = iconList;
    }
}
