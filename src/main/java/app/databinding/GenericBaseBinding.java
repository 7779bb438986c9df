/*
 * Binding base with no view fields. It forwards the component, the root and the local field count,
 * which it takes before the root, to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericBaseBinding extends ViewDataBinding {
    public GenericBaseBinding(Object component, int index, View root) {
        super(component, root, index);
    }
}
