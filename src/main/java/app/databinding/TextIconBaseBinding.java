/*
 * Abstract holder for a title TextView and an icon ImageView. Its constructor takes the root first
 * and the binding component last, unlike the other bases.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextIconBaseBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;

    public TextIconBaseBinding(View root, ImageView icon, TextView title, Object component) {
        super(component, root, 0);
        this.title = title;
        this.icon = icon;
    }
}
