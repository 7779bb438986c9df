/*
 * Base binding that holds one button as a public final field, assigned once in the constructor. No
 * observable fields are tracked.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public final ai.braw.common.widget.AIButton button;


    public SingleButtonBinding(Object _bindingComponent, View _root, ai.braw.common.widget.AIButton button
        ) {
        super(_bindingComponent, _root, 0);
            this.button = button;
    }

}
