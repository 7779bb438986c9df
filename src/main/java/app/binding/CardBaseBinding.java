/*
 * Base holder for a card layout. It stores eight typed view references passed in by a subclass and
 * declares no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract: dirty tracking and executeBindings come from a subclass.
 */
public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {

    // Data fields
    public final TextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout headerLayout;
    public final TextView valueText;
    public final TextView subText;
    public final ConstraintLayout footerLayout;
    public final TextView actionText;
    public final TextView hintText;

    /**
     * Views are positional. headerLayout and footerLayout are both ConstraintLayout and four
     * arguments are TextView, so a misordered call still compiles.
     */
    public CardBaseBinding(Object _bindingComponent,
                           View _root,
                           TextView _titleText,
                           ImageView _iconView,
                           ConstraintLayout _headerLayout,
                           TextView _valueText,
                           TextView _subText,
                           ConstraintLayout _footerLayout,
                           TextView _actionText,
                           TextView _hintText) {
        // 0 local fields means no observable object is ever tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.titleText = _titleText;
        this.iconView = _iconView;
        this.headerLayout = _headerLayout;
        this.valueText = _valueText;
        this.subText = _subText;
        this.footerLayout = _footerLayout;
        this.actionText = _actionText;
        this.hintText = _hintText;
    }
}
