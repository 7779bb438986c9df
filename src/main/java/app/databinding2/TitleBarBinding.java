package app.databinding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.k_2;

/**
 * Holds only the title bar, which subclasses supply from their bindings array.
 */
public abstract class TitleBarBinding extends k_2 {

    // views
    public final AITitleBar titleBar;

    public TitleBarBinding(Object _bindingComponent, View _root, AITitleBar titleBar
        ) {
        super(_bindingComponent, 0, _root);
        this.titleBar = titleBar;
    }
}
