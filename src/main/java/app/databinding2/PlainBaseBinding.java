/*
 * Base binding with no view fields that forwards its observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

public abstract class PlainBaseBinding extends androidx.databinding.ViewDataBinding {
    public PlainBaseBinding(Object obj, int i, View view) {
        super(obj, view, i);
    }
}
