/*
 * Concrete binding for MessageTransBaseBinding. Its constructor forwards views that were already
 * found to the base without searching the view tree. With no variables or expressions, its rebind
 * cycle only moves dirtyFlags between 0 and 1.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class MessageTransBinding extends MessageTransBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    
    static {
        viewIdMap.put(R.id.tvMessage, 1);
        viewIdMap.put(R.id.trans, 2);
    }

    /**
     * Defaults to 0, and construction does not call invalidateAll, so no rebind is pending until a
     * caller invalidates.
     */
    public long dirtyFlags;
    public MessageTransBinding(Object _bindingComponent, View rootView, ConstraintLayout rootLayout, AppCompatTextView tvMessage, AppCompatTextView tvTrans) {
        super(_bindingComponent, rootView, rootLayout, tvMessage, tvTrans);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag and binds nothing.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Returns true for every id and value while storing nothing, so calling it leaves the
        // views unchanged.
        return true;
    }


}
