/*
 * Concrete binding for the picker layout that receives its views ready-made instead of mapping
 * them from a view tree. The static table lists eight ids by slot, and the rebind methods share
 * one dirtyFlags value guarded by the binding's lock.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

import studio.clapp.wheelpicker.WheelPicker;

public final class HoursPickerBinding extends HoursPickerBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll sets it to 1; the
     * constructor does not call invalidateAll.
     */
    public long dirtyFlags;

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.done, 2);
        idMap.put(R.id.hoursInfo, 3);
        idMap.put(R.id.startHouse, 4);
        idMap.put(R.id.startMin, 5);
        idMap.put(R.id.textView3, 6);
        idMap.put(R.id.endHouse, 7);
        idMap.put(R.id.endMin, 8);
    }

    public HoursPickerBinding(Object obj, View view, TextView textView, WheelPicker wheelPicker, WheelPicker wheelPicker2, TextView textView2, ConstraintLayout constraintLayout, WheelPicker wheelPicker3, WheelPicker wheelPicker4) {
        // Passes the nine arguments through unchanged, in the base constructor's order.
        super(obj, view, textView, wheelPicker, wheelPicker2, textView2, constraintLayout, wheelPicker3, wheelPicker4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because there are no variables to push into
            // views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings through the base class, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Returns false because no observed field is registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing a value.
        return true;
    }
}
