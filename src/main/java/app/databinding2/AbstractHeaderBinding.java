/*
 * Holds the container, title and subtitle of a selectable row as public final fields, which a
 * subclass fills once through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of scence_select_item: a selectable container holding a title and a subtitle.
 */
public abstract class AbstractHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final TextView titleTv;

    public final TextView subtitleTv;

    /**
     * Passes 0 observable fields to ViewDataBinding, so the base tracks no observable fields for
     * these three views.
     */
    public AbstractHeaderBinding(Object bindingComponent, View root, ConstraintLayout container, TextView titleTv,
            TextView subtitleTv) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
    }
}
