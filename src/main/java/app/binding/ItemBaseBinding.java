/*
 * Holds the six views and three bindable values (hint, selected, title) shared by list-item
 * bindings. Subclasses implement the setters, which decide how each value reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final View divider;
    public final LinearLayout container;
    public final TextView label;
    public final TextView subtitle;
    public final TextView caption;
    public String hint;
    public Boolean selected;
    public String title;

    public ItemBaseBinding(Object _bindingComponent, View _root, ImageView icon,
            View divider, LinearLayout container, TextView label, TextView subtitle,
            TextView caption) {
        // The 0 is the number of observed fields, so this base class registers no LiveData or
        // observables of its own.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.divider = divider;
        this.container = container;
        this.label = label;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    public abstract void setHint(String hint);

    public abstract void setSelected(Boolean selected);

    public abstract void setTitle(String title);
}
