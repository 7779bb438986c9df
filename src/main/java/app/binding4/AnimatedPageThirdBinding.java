/*
 * Binds an inflated root that has four mapped views. mapBindings returns five slots, the root in
 * slot 0 and the views in 1 to 4, and the constructor passes the views to
 * AnimatedPageThirdBaseBinding. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the lock on this. No view
 * is written at bind time.
 */
package app.binding4;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class AnimatedPageThirdBinding extends AnimatedPageThirdBaseBinding {

    // view id -> slot in the array returned by ViewDataBinding.c1
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ani_button, 1);
        sViewsWithIds.put(R.id.tv_title1, 2);
        sViewsWithIds.put(R.id.tv_ani_desc1, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    /**
     * Every bit is set (-1) until invalidateAll() in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public AnimatedPageThirdBinding(View root) {
        // 5 is one past the highest slot, 4; the array would be too short if a slot 5 were added
        // without raising this count.
        this(null, root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private AnimatedPageThirdBinding(Object bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btn_next) becomes nextButton, slot 1 becomes aniButtonImage, slot 3 becomes
        // aniDesc and slot 2 becomes titleText.
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[1]
            , (TextView) bindings[3], (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the scheduled bind
        // pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flags under the same lock that invalidateAll() and executeBindings() use.
     */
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object list, int id) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        return true;
    }
}
