/*
 * Binds the voice change layout and accepts a VoiceChangeViewModel as variable 23 without reading
 * it. The public constructor locates views with the id map, and the private one hands the close
 * image and the info list to the parent. pendingFlags is shared by executeBindings,
 * hasPendingBindings and invalidateAll under this object's monitor.
 */
package app.binding;

import ai.braw.aicall.ui.VoiceChangeViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class VoiceChangeBinding extends IconListBinding {

    /**
     * -1 sets every bit, so the binding stays dirty until executeBindings first runs.
     */
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.close, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.hint, 3);
        viewIdIndexes.put(R.id.info, 4);
    }

    public VoiceChangeBinding(View view) {
        // Five slots: 0 for the root and 1 to 4 from viewIdIndexes.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, viewIdIndexes));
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
            // Uses bit 0x2 rather than 0x1, though executeBindings clears all bits alike.
            pendingFlags = 2;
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
        if (23 == variableId) {
            // Only checks the variable's type; nothing in the layout is bound from it.
            VoiceChangeViewModel viewModel = (VoiceChangeViewModel) value;
        }
        else {
            // Any other id returns false, telling the caller this binding did not take it.
            return false;
        }
        return true;
    }

    private VoiceChangeBinding(View root, Object[] bindings) {
        // Slot 1 (close) is cast to ImageView and slot 4 (info) to RecyclerView, so the layout
        // must use those view types.
        super(null, root
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
