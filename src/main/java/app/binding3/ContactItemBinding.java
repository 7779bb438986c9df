/*
 * Holds the five views of a contact list row (avatar image and badge, name, phone and extra text)
 * for a subclass to fill, with no observed fields.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final ImageView avatarBadge;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView extraText;

    static {
        // Set in a static block instead of an initializer, so it is not a compile-time constant
        // and is read from the class at runtime.
        DEFAULT_VALUE = 0;
    }

    public ContactItemBinding(Object bindingComponent, View root, ImageView avatarImage,
                               ImageView avatarBadge, TextView nameText, TextView phoneText,
                               TextView extraText) {
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.avatarBadge = avatarBadge;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.extraText = extraText;
    }
}
