/*
 * Keeps one bound view and an untyped data object for subclasses; the three-argument constructor
 * leaves boundData null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 持有一个视图和一个绑定值的 binding 基类。
 */
public abstract class TextBindingBase extends ViewDataBinding {

    public final View valueView;

    public TextBindingBase(Object component, View root,
                           Object textLocale,
                           View view) {
        super(component, root, 0);
        boundData = textLocale;
        valueView = view;
    }

    public TextBindingBase(Object component, View root,TextView view) {
        super(component, root, 0);
        valueView = view;
    }


    /**
     * Public and mutable; subclasses cast it to the type they expect, such as String in
     * TitleTextBinding.
     */
    public Object boundData;


}
