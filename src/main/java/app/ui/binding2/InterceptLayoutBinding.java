/*
 * Base binding that keeps one intercepting linear layout as a public final field. It is set once
 * in the constructor, and no observable fields are tracked.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InterceptLayoutBinding extends ViewDataBinding {
    public final ai.braw.aichat.view.InterceptLinearLayout layout;


    public InterceptLayoutBinding(Object _bindingComponent, View _root, ai.braw.aichat.view.InterceptLinearLayout layout
        ) {
        super(_bindingComponent, _root, 0);
            this.layout = layout;
    }

}
