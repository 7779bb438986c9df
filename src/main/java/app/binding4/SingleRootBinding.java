/*
 * Binds a layout that has only a root ConstraintLayout, with no child views by id and no
 * variables. mapBindings gets a count of 1 and no id map, so the array holds just the root, which
 * is untagged and then tagged with this binding. Construction marks the binding dirty, and
 * executeBindings only clears the mark.
 */
package app.binding4;


import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import app.databinding2.PlainBaseBinding;

public final class SingleRootBinding extends PlainBaseBinding {

    public long dirtyFlags = -1L;

    public SingleRootBinding(View root) {

        // With a null id map, only the root lands in the array, at index 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));

    }


    private SingleRootBinding(View root, Object[] views) {

        super(null, 0, root);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {

            {
                flags = this.dirtyFlags;

                if (flags == 0L) {
                    return;
                }
                this.dirtyFlags = 0L;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        boolean handled;
        // Any id is reported handled, and nothing is stored.
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
