/*
 * Binds the voice gender row layout and holds no data: the public constructor maps the tree once
 * with viewIdIndexes, and the private one casts slots into the parent's fields. pendingFlags is
 * the only mutable state, shared by executeBindings, hasPendingBindings and invalidateAll under
 * this object's monitor.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class VoiceGenderBinding extends VoiceGenderBaseBinding {

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass.
     */
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.voiceTopFix, 1);
        viewIdIndexes.put(R.id.group, 2);
        viewIdIndexes.put(R.id.malePlay, 3);
        viewIdIndexes.put(R.id.hint, 4);
        viewIdIndexes.put(R.id.name, 5);
        viewIdIndexes.put(R.id.gender, 6);
        viewIdIndexes.put(R.id.selectedIv, 7);
        viewIdIndexes.put(R.id.line, 8);
    }

    public VoiceGenderBinding(View view) {
        // Nine slots: the root at 0 plus ids at 1 to 8; a new id needs this count raised.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, viewIdIndexes));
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

    private VoiceGenderBinding(View root, Object[] bindings) {
        // Slots go in the parent's order, not by number; for example, slot 6 (gender) comes first
        // and slot 1 (voiceTopFix) last.
        super(null, root
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (View) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The cast above requires a LinearLayout root; the keyed tag lets the binding be found
        // from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
