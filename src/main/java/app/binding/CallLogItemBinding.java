/*
 * Status-card binding for a call log row whose views are handed in directly rather than looked up
 * in a view tree. Its only state is a dirty flag, held under this object's monitor: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;

import com.aiphone.secondphonenumber.R;

public final class CallLogItemBinding extends StatusCardBinding {

    /**
     * Unlike the sibling bindings, this starts at 0, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long pendingFlags;

    /**
     * Gives each row view id a slot from 1 to 7, leaving slot 0 for the root.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.img_call_type, 1);
        viewIdIndexes.put(R.id.tv_phone_number, 2);
        viewIdIndexes.put(R.id.tv_time_duration, 3);
        viewIdIndexes.put(R.id.tv_trans_content, 4);
        viewIdIndexes.put(R.id.img_note, 5);
        viewIdIndexes.put(R.id.tv_note_count, 6);
        viewIdIndexes.put(R.id.line, 7);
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

    /**
     * Passes every view straight to the parent in the same order. It neither tags the root nor
     * calls invalidateAll, so pendingFlags stays 0 until a caller does.
     */
    public CallLogItemBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout parentLayout, android.widget.ImageView typeImageView, View lineView, android.widget.TextView numberView, android.widget.TextView timeView, android.widget.TextView transcriptionView, android.widget.TextView noteCountView) {
        super(_bindingComponent, _root, parentLayout, typeImageView, lineView, numberView, timeView, transcriptionView, noteCountView);
    }

}
