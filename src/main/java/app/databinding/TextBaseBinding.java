package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.k_2;

/**
 * Base binding exposing one TextView, set once at construction.
 */
public abstract class TextBaseBinding extends k_2 {
    public final TextView textView;

    public TextBaseBinding(Object obj, View view, TextView textView2) {
        super(obj, 0, view);
        this.textView = textView2;
    }
}
