/*
 * Holds an image view, a title and an optional hint for subclasses. Its four constructors differ
 * in argument order and in whether a hint is given, and two of them leave titleHintView null.
 */
package app.binding;

import android.view.View;

public abstract class ImageTitleBaseBinding extends androidx.databinding.ViewDataBinding {

    public final View imageView;
    public final android.widget.TextView titleView;

    /**
     * Typed Object and not final, unlike the other fields, so it can hold a TextView or a plain
     * View.
     */
    public Object titleHintView;

    public ImageTitleBaseBinding(View _root, View emptyView, android.widget.TextView titleView, android.widget.TextView titleHintView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.imageView = emptyView;
        this.titleView = titleView;
        this.titleHintView = titleHintView;
    }

    /**
     * Takes the hint before the title, the reverse of the first constructor's order.
     */
    public ImageTitleBaseBinding(Object _bindingComponent, View _root, View emptyView, View hintView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.imageView = emptyView;
        this.titleHintView = hintView;
        this.titleView = titleView;
    }

    public ImageTitleBaseBinding(Object _bindingComponent, View _root, View emptyView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.imageView = emptyView;
        this.titleView = titleView;
    }

    public ImageTitleBaseBinding(View _root, android.widget.ImageView imageView, android.widget.TextView titleView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
    }

}
