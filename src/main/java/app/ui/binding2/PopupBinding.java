/*
 * Plain view binding for a popup, without data binding. The caller finds the views and passes them
 * in; the constructor keeps the root LinearLayout, two of the image views and both texts, and
 * getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PopupBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView1;
    public final TextView textView2;

    /**
     * Does no lookup or inflation; each view arrives already found.
     */
    public PopupBinding(
        LinearLayout rootView,
        ImageView imageView1,
        ImageView imageView2,
        ImageView imageView3,
        ImageView imageView4,
        ImageView imageView5,
        ImageView imageView6,
        TextView textView1,
        TextView textView2
    ) {
        this.rootView = rootView;
        this.imageView1 = imageView3;
        this.imageView2 = imageView4;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
