/*
 * Binds a voice option row with text, a selected icon and a divider, without binding any data.
 * Rebind state is the single pendingFlags value, which invalidateAll sets, executeBindings clears
 * and hasPendingBindings reads, all under this object's monitor.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class VoiceOptionBinding extends DividerLabelBinding {

    /**
     * Starting at -1 marks the binding dirty until executeBindings runs.
     */
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.text, 1);
        viewIdIndexes.put(R.id.selectedIv, 2);
        viewIdIndexes.put(R.id.divider, 3);
    }

    public VoiceOptionBinding(View view) {
        // Four slots: the root at 0, then text, selectedIv and divider at 1 to 3.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIdIndexes));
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

    private VoiceOptionBinding(View root, Object[] bindings) {
        // The parent takes the divider (slot 3) as a plain View before the text (slot 1); slot 2
        // is not passed on.
        super(null, root
            , (View) bindings[3]
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
