/*
 * Variant of the plan-and-price row binding whose views arrive already resolved through its
 * constructor and go straight to ConstraintTextBindingBase. It has the same two-entry id table and
 * the same dirty-flag cycle. The flag starts at 0 and the constructor does not call invalidateAll,
 * so nothing is pending until a caller does.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class PlanPriceRowBinding extends ConstraintTextBindingBase {

    // 存放id和绑定变量之间的关系
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.plan_txt, 1);
        viewIdMap.put(R.id.price_txt, 2);
    }

    /**
     * Default 0 means no pending bindings right after construction.
     */
    public long mDirtyFlags;

    public PlanPriceRowBinding(Object bindingComponent, View root, ConstraintLayout clRoot, TextView planText, TextView priceText) {
        // Arguments are forwarded unchanged and in the same order.
        super(bindingComponent, root, clRoot, planText, priceText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L; // 注意此处为1L
        }
        // Schedules a pass that only clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Any id is accepted and nothing is stored.
        return true;
    }
}
