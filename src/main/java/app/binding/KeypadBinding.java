/*
 * Concrete keypad binding that takes its views straight from the caller and binds no data.
 * invalidateAll sets the dirty flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class KeypadBinding extends KeypadBaseBinding {

    /**
     * Gives layout ids the slots 1 to 5.
     */
    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.topBg, 1);
        sViewIdMap.put(R.id.sendKey, 2);
        sViewIdMap.put(R.id.keypadTipe, 3);
        sViewIdMap.put(R.id.closeKeypad, 4);
        sViewIdMap.put(R.id.phoneKeyboard, 5);
    }

    /**
     * Starts at 0, because this constructor does not call invalidateAll. So hasPendingBindings is
     * false until a rebind is requested.
     */
    public long mDirtyFlags;

    public KeypadBinding(Object obj,
                         View view,
                         ImageView imageView,
                         LinearLayout linearLayout,
                         LinearLayout linearLayout2,
                         RecyclerView recyclerView,
                         TextView textView) {
        super(obj, view, imageView, linearLayout, linearLayout2, recyclerView, textView);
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
