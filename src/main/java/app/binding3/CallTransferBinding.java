/*
 * A generated data binding for a call-transfer layout that has no binding variables. A single
 * dirty bit is set by invalidateAll, which also requests a rebind. executeBindings only clears
 * that bit, since there is nothing to bind. The static map ties the layout's view ids to indices 1
 * through 11.
 */
package app.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class CallTransferBinding extends CallTransferBindingBase {

    /**
     * Index 0 is absent from the map. Each id listed here must exist in the layout's R class.
     */
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray clippedArray = new SparseIntArray();
        idIndexMap = clippedArray;
        clippedArray.put(R.id.target_container, 1);
        clippedArray.put(R.id.tv_target_to_hint, 2);
        clippedArray.put(R.id.tv_to_name, 3);
        clippedArray.put(R.id.edt_input, 4);
        clippedArray.put(R.id.divider_line_1, 5);
        clippedArray.put(R.id.from_container, 6);
        clippedArray.put(R.id.tv_from_hint, 7);
        clippedArray.put(R.id.tv_from_caller, 8);
        clippedArray.put(R.id.iv_right_arrow, 9);
        clippedArray.put(R.id.tv_from_caller_name, 10);
        clippedArray.put(R.id.divider_line_2, 11);
    }

    public CallTransferBinding(Object obj, View view, 
        EditText editText, 
        ConstraintLayout constraintLayout, 
        LinearLayout linearLayout, 
        TextView textView, 
        TextView textView2, 
        TextView textView3) {
        super(obj, view, editText, constraintLayout, linearLayout, textView, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        // Flag reads and writes share the instance lock, so hasPendingBindings reports either 1 or
        // 0, never a torn value.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object base) {
        // Returns true for every index while storing nothing, so any variable set on this binding
        // is accepted and ignored.
        return true;
    }
}
