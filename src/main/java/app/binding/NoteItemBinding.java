/*
 * Binds a note list item, made up of a time, a note text and a delete icon, with no data
 * variables. The constructor maps the inflated views into a 4-slot array and hands them to
 * ImageTextBinding. The dirty flag only records a requested rebind, which executeBindings clears.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class NoteItemBinding extends ImageTextBinding {

    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.time, 1);
        sViewIdMap.put(R.id.note, 2);
        sViewIdMap.put(R.id.del, 3);
    }

    public long mDirtyFlags = -1L;

    public NoteItemBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewIdMap));
    }

    private NoteItemBinding(View view, Object[] bindings){
        // The superclass takes the views in reverse slot order: del (3), note (2), time (1).
        super(null, view, (ImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved from its root view later.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
