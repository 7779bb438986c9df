/*
 * Shows a String title in a single TextView. setVariable with id 13 stores the string in
 * boundData, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2.
 * executeBindings writes the string to valueView when either bit is set.
 */
package app.binding;


import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding extends TextBindingBase {
    /**
     * Defaults to 0, and the constructor does not invalidate, so nothing is pending until
     * setVariable or invalidateAll runs.
     */
    public long dirtyFlags;

    public TitleTextBinding(Object component, @NonNull View root, TextView view) {
        super(component, root, view);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String buildTitle = (java.lang.String) boundData;

        if ((dirtyFlags & 0x3L) != 0) {
            // The cast holds because the only constructor takes a TextView.
            TextViewBindingAdapter.setText((TextView) this.valueView, buildTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // A value that is not a String throws ClassCastException; null is stored as is and
            // passed to the TextView on the next rebind.
            this.boundData = (java.lang.String) (Object) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


}
