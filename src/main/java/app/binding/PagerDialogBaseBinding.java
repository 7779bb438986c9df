/*
 * Holds a dialog's close image, button, pager, title and subtitle views for a subclass; passing 0
 * declares no observable fields.
 */
package app.binding;

import android.view.View;

public abstract class PagerDialogBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ai.braw.common.widget.AIButton button;
    public final android.widget.ImageView imageView;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    /**
     * Parameter names differ from the fields: closeView goes to imageView, titleTextView to
     * titleView and textView to subtitleView.
     */
    public PagerDialogBaseBinding(Object _bindingComponent, View _root, android.widget.ImageView closeView, ai.braw.common.widget.AIButton button, android.widget.TextView titleTextView, android.widget.TextView textView, androidx.viewpager2.widget.ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.imageView = closeView;
        this.button = button;
        this.titleView = titleTextView;
        this.subtitleView = textView;
        this.pager = pager;
    }

}
