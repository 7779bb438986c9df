/*
 * Binds a layout with a title bar, a switch bar and a list. mapBindings fills four slots from the
 * three-entry id table, and the constructor hands slots 1, 3 and 2 to the base class in its
 * parameter order. It tags the root and calls invalidateAll. executeBindings later only clears
 * dirtyFlags, because the binding has no variables.
 */
package app.databinding;

import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class VoiceMailBinding extends VoiceMailBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.num_name_title, 1);
        idMap.put(R.id.voice_mail_switch, 2);
        idMap.put(R.id.recycler_voice_mail, 3);
    }

    public VoiceMailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private VoiceMailBinding(View view, Object[] bindings) {
        // Slot 3 holds the list and slot 2 the switch, so they are passed in reverse slot order to
        // fit the base signature.
        super(null, view, (AITitleBar) bindings[1], (RecyclerView) bindings[3], (AISwitchOptionBar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets a dataBinding-key lookup on the root return this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // Schedules the rebind that resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
