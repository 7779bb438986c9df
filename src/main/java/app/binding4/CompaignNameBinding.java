/*
 * Binds a three-slot layout, the root plus an EditText and a Button, and keeps the two child views
 * through its base class. mapBindings fills the array from viewIds, and the private constructor
 * hands slots 2 and 1 to the base, tags the root and marks the binding dirty. executeBindings only
 * clears that mark under the lock and sets no view.
 */
package app.binding4;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class CompaignNameBinding extends CompaignNameBindingBase {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.etCompaignName, 1);
        viewIds.put(R.id.btnSaveCompaignName, 2);
    }

    public CompaignNameBinding(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));

    }


    private CompaignNameBinding(View root, Object[] views) {

        // The base takes the Button first (slot 2, btnSaveCompaignName) and then the EditText
        // (slot 1, etCompaignName); either cast throws ClassCastException if the layout's view has
        // another type.
        super(null, root, (Button) views[2], (EditText) views[1]);
        ((LinearLayout) views[0]).setTag(null);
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
                // Once this is cleared to 0, hasPendingBindings returns false until the next
                // invalidateAll.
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
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
