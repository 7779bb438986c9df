/*
 * Holds an image, a ScrollView and an AppCompatTextView found by a subclass. It reserves one
 * observed local field in ViewDataBinding, so local field id 0 is the only valid one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ScrollTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public final ScrollView scrollView;
    public final AppCompatTextView textView;

    public ScrollTextBaseBinding(Object bindingComponent, View root, ImageView imageView, ScrollView scrollView,
            AppCompatTextView textView) {
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.textView = textView;
    }
}
