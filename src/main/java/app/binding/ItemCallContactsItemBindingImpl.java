/*
 * Connects a contact row layout to its binding: the constructor maps the root and three text views
 * by id, hands the text views to the base class, registers itself on the root and requests a first
 * pass. No variable is stored, and a binding pass only clears the pending flag, so this class
 * never writes any view.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class ItemCallContactsItemBindingImpl extends PhoneNumberBaseBinding {

    public long pendingFlags = -1;

    /**
     * Maps view ids to slots: name at 1, areaCode at 2, number at 3. Slot 0 is the root, hence the
     * count of 4 below.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.name, 1);
        viewIdIndexes.put(R.id.areaCode, 2);
        viewIdIndexes.put(R.id.number, 3);
    }

    public ItemCallContactsItemBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIdIndexes));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. No view is read or written.
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object parameter, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, but the value is not kept.
        return true;
    }

    private ItemCallContactsItemBindingImpl(View root, Object[] bindings) {
        // The slots go to the base class in the order areaCode, name, number.
        super(null, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
