/*
 * Binds the plan credits layout, which has no binding expressions: the constructor takes the four
 * views already found and passes them to PlanCreditsBindingBase, and a pass only clears the dirty
 * flag. Unlike the other bindings here, it neither maps views, tags the root nor starts a pass
 * itself.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class PlanCreditsBinding extends PlanCreditsBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.plan_credits_txt, 1);
        VIEW_IDS.put(R.id.plan_credits_value, 2);
        VIEW_IDS.put(R.id.plan_credits_memo, 3);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public PlanCreditsBinding(Object component, View root, ConstraintLayout creditsLayout, TextView creditsText, TextView creditsValue, TextView creditsMemo) {
        super(component, root, creditsLayout, creditsText, creditsValue, creditsMemo);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int eventCode) {
        // Nothing is observed, so every field change is reported as unhandled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
