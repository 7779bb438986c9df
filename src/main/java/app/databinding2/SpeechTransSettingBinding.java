/*
 * Binds a layout of three AINormalOptionBar views and a LinearLayout, found through a static id
 * table, and passes them to the ContactOptionsBinding base. No expressions are bound:
 * invalidateAll sets a pending flag and requests a rebind, and executeBindings only clears that
 * flag. setVariable accepts variable id 23 by storing the value in the inherited optionsLayout
 * field.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.setting.ui.set.CallSettingVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.ContactOptionsBinding;

import com.aiphone.secondphonenumber.R;

public final class SpeechTransSettingBinding extends ContactOptionsBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.transLanOb, 1);
        sViewIds.put(R.id.autoTransOb, 2);
        sViewIds.put(R.id.speechLayout, 3);
        sViewIds.put(R.id.speechTrans, 4);
    }

    public SpeechTransSettingBinding(View root) {
        // Five slots cover the root at 0 plus the four ids.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
    }

    private SpeechTransSettingBinding(View root, Object[] bindings) {
        // The base receives slots 2, 3, 4 and 1 in that order. Slot 3 is the LinearLayout and the
        // other three are option bars.
        super(null, root, (AINormalOptionBar) bindings[2], (LinearLayout) bindings[3], (AINormalOptionBar) bindings[4], (AINormalOptionBar) bindings[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag in use. Any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            // The value must be a CallSettingVm, or the cast throws. No dirty bit is set and no
            // rebind is requested, and executeBindings reads nothing from the stored value.
            optionsLayout = (CallSettingVm) variable;
            return variableSet;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
