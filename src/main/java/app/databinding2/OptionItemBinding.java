/*
 * Binding for an option row whose ConstraintLayout and option text are passed in directly and
 * forwarded to LabelBindingBase. It binds no data: invalidateAll sets dirtyFlags to 1 and requests
 * a rebind, executeBindings clears the flag, and setVariable returns true for any id.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class OptionItemBinding extends LabelBindingBase {

    public static final SparseIntArray viewIds;
    
    /**
     * Stays 0 after construction because the constructor never invalidates, so hasPendingBindings
     * reports nothing pending until invalidateAll is called.
     */
    public long dirtyFlags;

    public OptionItemBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, constraintLayout, textView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvOption, 1);
    }
}
