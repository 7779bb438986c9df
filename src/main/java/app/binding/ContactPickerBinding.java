/*
 * Binds the contact picker layout: the public constructor walks the view tree once with the
 * id-to-slot map, and the private one casts the slots into the parent's fields. No data expression
 * is bound, so a rebind only clears pendingFlags. executeBindings, hasPendingBindings and
 * invalidateAll share that flag under this object's monitor.
 */
package app.binding;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.indexlayout.IndexLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ContactPickerBinding extends ContactPickerBaseBinding2 {

    /**
     * Starts with all bits set, so the binding counts as dirty until the first executeBindings.
     */
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.close, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.recyclerView, 3);
        viewIdIndexes.put(R.id.indexLayout, 4);
        viewIdIndexes.put(R.id.confirm, 5);
    }

    public ContactPickerBinding(View view) {
        // Six slots: 0 for the root plus ids 1 to 5 from viewIdIndexes.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, viewIdIndexes));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        return true;
    }

    private ContactPickerBinding(View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order; for example, slot 5 (confirm) goes
        // second, as the confirm button.
        super(null, root
            , (ImageView) bindings[1]
            , (AIButton) bindings[5]
            , (IndexLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The keyed tag lets the binding be found from its root view; the cast just above requires
        // a LinearLayout root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
