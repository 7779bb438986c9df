/*
 * Binds a layout whose root is a single TextView. With no id table, mapBindings is asked for one
 * slot, which holds that root. The binding has no variables, so dirtyFlags only tracks a pending
 * rebind between invalidateAll and executeBindings.
 */
package app.ui.binding2;


import android.view.View;
import android.widget.TextView;

import app.databinding2.PlainBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class TextOnlyBinding extends PlainBaseBinding {
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public TextOnlyBinding(View view) {

        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, null, null));

    }


    private TextOnlyBinding(View view, Object[] mapBindings) {

        // PlainBaseBinding takes the root view as its last argument, unlike the other bases here.
        super(null, 0, view);
        
        ((TextView) mapBindings[0]).setTag(null);
        // The root is the TextView itself, so its tag is cleared and then replaced by this binding
        // under the dataBinding key.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
