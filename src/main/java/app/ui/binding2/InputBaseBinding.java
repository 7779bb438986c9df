/*
 * Stores the views of an input screen as a subclass hands them in: the from and to EditTexts, a
 * frame layout and a relative layout, an image, two texts, and the two nested speak bindings.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base with two EditTexts and two SpeakBaseBinding fields, which are nested
 * bindings rather than views.
 */
public abstract class InputBaseBinding extends androidx.databinding.ViewDataBinding {
    public final EditText inputFrom;
    public final EditText inputTo;
    public final FrameLayout frameLayout;
    public final SpeakBaseBinding itemTransFrom;
    public final SpeakBaseBinding itemTransTo;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final TextView textView1;
    public final TextView textView2;

    public InputBaseBinding(Object bindingComponent, View root, EditText inputFrom, EditText inputTo,
            FrameLayout frameLayout, SpeakBaseBinding itemTransFrom,
            SpeakBaseBinding itemTransTo, ImageView imageView, RelativeLayout relativeLayout,
            TextView textView1, TextView textView2) {
        // Reserves two observed local fields in ViewDataBinding, so local field ids 0 and 1 are
        // the valid ones for a subclass's onFieldChange.
        super(bindingComponent, root, 2);
        this.inputFrom = inputFrom;
        this.inputTo = inputTo;
        this.frameLayout = frameLayout;
        this.itemTransFrom = itemTransFrom;
        this.itemTransTo = itemTransTo;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
}
