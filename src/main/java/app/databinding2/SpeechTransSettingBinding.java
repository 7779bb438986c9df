package app.databinding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.setting.ui.set.CallSettingVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.k_2;

import app.binding.ContactOptionsBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binds the speech translation settings layout. Here a1 uses bit 2 as the full-refresh bit, not
 * bit 1.
 */
public final class SpeechTransSettingBinding extends ContactOptionsBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.ViewIds.transLanOb, 1);
        sViewIds.put(R.ViewIds.autoTransOb, 2);
        sViewIds.put(R.ViewIds.speechLayout, 3);
        sViewIds.put(R.ViewIds.speechTrans, 4);
    }

    public SpeechTransSettingBinding(View root) {
        this(root, k_2.c1(root, 5, null, sViewIds));
    }

    private SpeechTransSettingBinding(View root, Object[] bindings) {
        // The superclass takes the slots in the order 2, 3, 4, 1, which differs from the static
        // block. The three option bars share a type, so a swap still compiles but binds the wrong
        // bar.
        super(null, root, (AINormalOptionBar) bindings[2], (LinearLayout) bindings[3], (AINormalOptionBar) bindings[4], (AINormalOptionBar) bindings[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public final void a1() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public final boolean d1(int localFieldId, int i, Object obj) {
        return false;
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            optionsLayout = (CallSettingVm) variable;
            return variableSet;
        }
        return false;
    }

    @Override
    public final void V0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
