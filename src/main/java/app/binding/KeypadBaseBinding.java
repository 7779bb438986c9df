/*
 * Abstract binding base that keeps five keypad views as final fields: a send key, the tip row and
 * its text, the keyboard container and a RecyclerView list. It declares no variables, and because
 * 0 is passed to ViewDataBinding, it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class KeypadBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView sendKey;
    public final LinearLayout keypadTipe;
    public final LinearLayout phoneKeyboard;
    public final RecyclerView keypadList;
    public final TextView keypadTipeText;

    public KeypadBaseBinding(
        Object obj, View view, ImageView imageView, LinearLayout linearLayout,
        LinearLayout linearLayout1, RecyclerView recyclerView, TextView textView
    ) {
        super(obj, view, 0);
        this.sendKey = imageView;
        this.keypadTipe = linearLayout;
        // phoneKeyboard receives the second LinearLayout argument, and keypadTipe the first.
        // Swapping them at a call site still compiles.
        this.phoneKeyboard = linearLayout1;
        this.keypadList = recyclerView;
        this.keypadTipeText = textView;
    }
}
