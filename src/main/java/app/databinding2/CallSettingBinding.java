/*
 * Binds the call settings layout. The constructor maps the inflated view tree into nine slots
 * through the id-to-slot table, hands three option bars and the LinearLayout at slot 1 to the base
 * class, registers itself as the view's binding and invalidates. No data is bound: executeBindings
 * only clears dirtyFlags, and setVariable accepts variable id 23 without keeping the value.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.setting.ui.set.CallSettingVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class CallSettingBinding extends OptionBarsBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the entries here run from 1 to 8, which is why 9 is passed as the slot count.
     */
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public CallSettingBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, viewIds));
    }

    private CallSettingBinding(View view, Object[] objArr) {
        // Slots 6, 8 and 7 go to the base in that order, so the bar mapped from clearCallHistoryOb
        // comes second and the one from ratesOb third; reordering these casts swaps which bar the
        // base receives.
        super((Object) null, view, (AINormalOptionBar) objArr[6], (AINormalOptionBar) objArr[8], (AINormalOptionBar) objArr[7], (LinearLayout) objArr[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean z;
        if (23 == i) {
            // The view model is only type-checked, not stored
            CallSettingVm callSettingVm = (CallSettingVm) baseViewModel;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.transcriptionSetting, 1);
        viewIds.put(R.id.ivLeftIcon, 2);
        viewIds.put(R.id.tvLeftText, 3);
        viewIds.put(R.id.ivRightImage, 4);
        viewIds.put(R.id.ivRightArrow, 5);
        viewIds.put(R.id.blockListOb, 6);
        viewIds.put(R.id.ratesOb, 7);
        viewIds.put(R.id.clearCallHistoryOb, 8);
    }
}
