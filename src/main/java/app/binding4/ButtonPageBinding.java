/*
 * Maps nine views of an inflated root into a ten-slot array but keeps only two as fields: the
 * startBtn view as an AIButton and tvTitle as a TextView. The image and description views get
 * slots, yet they are reachable only through the view tree. Binding state is the single
 * mDirtyFlags value, which invalidateAll sets to 0x1 and executeBindings sets back to 0.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ButtonPageBinding extends ButtonPageBaseBinding {

    // view id -> slot in the array returned by ViewDataBinding.c1
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescTitle, 3);
        sViewsWithIds.put(R.id.tvDesc1, 4);
        sViewsWithIds.put(R.id.tvDesc2, 5);
        sViewsWithIds.put(R.id.tvDesc3, 6);
        sViewsWithIds.put(R.id.tvDesc4, 7);
        sViewsWithIds.put(R.id.tvDesc5, 8);
        sViewsWithIds.put(R.id.startBtn, 9);
    }
    /**
     * Every bit is set (-1) until invalidateAll() in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ButtonPageBinding(View root) {
        // 10 slots: the root in slot 0 plus slots 1 to 9 from sViewsWithIds.
        this(null, root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private ButtonPageBinding(Object bindingComponent, View root, Object[] bindings) {
        // The casts throw if the layout's startBtn is not an AIButton or its tvTitle is not a
        // TextView.
        super(bindingComponent, root, (AIButton) bindings[9]
            , (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind() runs after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction and after every invalidateAll, until a bind pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object list, int id) {
        // Nothing is observed, so there is nothing to rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        return true;
    }
}
