/*
 * Abstract holder for a list row with a left and a right icon, two text lines and a status icon.
 * Subclasses look the views up and pass them in, and it registers no observable fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBaseBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView statusIcon;
    public final ImageView rightIcon;
    public static final int mutableCollectionSentinel = 0;

    /**
     * Parameter order differs from field order, with the right icon second, so subclasses must
     * match this signature rather than the field list.
     */
    public ContactItemBaseBinding(Object component, View root, ImageView leftIcon,
                                  ImageView rightIcon, TextView primaryText, TextView secondaryText, ImageView statusIcon) {
        super(component, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.statusIcon = statusIcon;
    }
}
