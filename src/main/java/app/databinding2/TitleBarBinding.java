/*
 * Abstract holder for a single AITitleBar field set by the subclass constructor; the 0 passed up
 * means no observable local fields.
 */
package app.databinding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    // views
    public final AITitleBar titleBar;

    public TitleBarBinding(Object _bindingComponent, View _root, AITitleBar titleBar
        ) {
        super(_bindingComponent, _root, 0);
        this.titleBar = titleBar;
    }
}
