/*
 * Concrete binding for the contact options layout with no variables and no expressions; it only
 * tracks whether an invalidation is pending. setVariable accepts every id and executeBindings just
 * clears dirtyFlags, so a rebind never changes the views.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class ContactOptionsBindingImpl extends ContactOptionsBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so a new instance reports no
     * pending bindings until it is invalidated.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wechat, 1);
        viewIdMap.put(R.id.line, 2);
        viewIdMap.put(R.id.whatsApp, 3);
        viewIdMap.put(R.id.other, 4);
    }

    public ContactOptionsBindingImpl(Object obj, View view, LinearLayout linearLayout, View view2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        super(obj, view, linearLayout, view2, linearLayout2, linearLayout3, linearLayout4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id, so callers cannot tell whether a variable exists in this
        // layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
