/*
 * Base binding that keeps a single TextView in a field, stored as given, with zero observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView textView;

    public TextBaseBinding(Object obj, View view, TextView textView2) {
        super(obj, view, 0);
        this.textView = textView2;
    }
}
