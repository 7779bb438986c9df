/*
 * Holds the five views of a contact row for subclasses; the constructor passes zero observed
 * fields to ViewDataBinding and stores each view in a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ContactItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView hintView;
    public final View lineView;
    public final TextView nameView;
    public final ImageView selectedView;

    /**
     * The arguments are not stored in field order: the first TextView becomes nameView, the second
     * becomes hintView, and lineView lies between them.
     */
    public ContactItemBaseBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, View view2, TextView textView2, ImageView imageView) {
        super(obj, view, 0);
        this.contentLayout = linearLayout;
        this.nameView = textView;
        this.lineView = view2;
        this.hintView = textView2;
        this.selectedView = imageView;
    }

    /** The selection tick under the name the language list reads (selectedIv). */
    public final ImageView getSelectedIv() {
        return selectedView;
    }
}
