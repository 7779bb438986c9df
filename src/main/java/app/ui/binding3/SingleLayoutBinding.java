/*
 * Binding for a layout whose only bound view is its ConstraintLayout root; it has no variables, so
 * binding only cycles mDirtyFlags. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports true until that happens.
 */
package app.ui.binding3;


import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.PlainBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class SingleLayoutBinding extends PlainBaseBinding {
    public long mDirtyFlags;

    public SingleLayoutBinding(View view) {
        // One slot and no id map, so mapBindings collects only the root at index 0.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    // Receives the views found in the layout; only the root is bound.
    private SingleLayoutBinding(View view, Object[] mapBindings) {
        super(null, 0, view);
        this.mDirtyFlags = -1;
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object binder) {
        // Accepts every variable id but stores nothing.
        return true;
    }
}
