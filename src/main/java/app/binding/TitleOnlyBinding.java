/*
 * Base holder for a layout whose only referenced view is a title TextView. It tracks no observable
 * fields and binds nothing itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleOnlyBinding extends androidx.databinding.ViewDataBinding {

    // Data fields
    public final TextView titleText;

    public TitleOnlyBinding(Object _bindingComponent,
                            View _root,
                            TextView _titleText) {
        // 0 local fields, so no observable object is tracked.
        super(_bindingComponent, _root, 0);
        this.titleText = _titleText;
    }
}
