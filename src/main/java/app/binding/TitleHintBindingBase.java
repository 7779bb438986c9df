/*
 * Holds three views of a data-bound layout as final fields set once by the constructor; it passes
 * 0 to ViewDataBinding as the count of observed local fields, so nothing observable is tracked
 * through this base.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of dialog_call_setting_more: an image, an ok button and a hint text.
 */
public abstract class TitleHintBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    public final AIButton okButton;

    public final TextView hintText;

    public TitleHintBindingBase(Object bindingComponent, View root, ImageView imageView, AIButton okButton,
            TextView hintText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.okButton = okButton;
        this.hintText = hintText;
    }
}
