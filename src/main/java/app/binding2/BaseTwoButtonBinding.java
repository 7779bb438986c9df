/*
 * Base for bindings that have only a cancel and a confirm text view, passed in that order, with no
 * observable fields registered with ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoButtonBinding extends ViewDataBinding {
    public final TextView cancelView;
    public final TextView confirmView;

    public BaseTwoButtonBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.cancelView = textView;
        this.confirmView = textView2;
    }
}
