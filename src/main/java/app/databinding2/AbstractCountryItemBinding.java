/*
 * Holds the flag, name and selected-mark views of a language row as public final fields, which the
 * subclass constructor fills once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_user_change_lan_country: flag, name and selected mark of a language row.
 */
public abstract class AbstractCountryItemBinding extends ViewDataBinding {

    public final ImageView imgFlag;

    public final TextView tvName;

    public final ImageView selectedIv;

    /**
     * The 0 is the local field count, so the base binding watches no observable fields for this
     * row.
     */
    public AbstractCountryItemBinding(Object bindingComponent, View root, ImageView imgFlag, TextView tvName, ImageView selectedIv) {
        super(bindingComponent, root, 0);
        this.imgFlag = imgFlag;
        this.tvName = tvName;
        this.selectedIv = selectedIv;
    }
}
