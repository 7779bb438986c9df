package app.binding4;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding for a layout with a ConstraintLayout root. No variables or observed fields are handled.
 */
public final class AnimatedPageSimpleBinding extends AnimatedPageSimpleBaseBinding {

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

    public AnimatedPageSimpleBinding(View root) {
        // 5 is slot 0 plus slots 1 to 4.
        this(null, root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private AnimatedPageSimpleBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag on the root view pointing back to this binding.
        root.setTag(R.id.dataBinding, this);
        // Runs after the tag is set, so the binding is complete before requestRebind().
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
     * True for any nonzero flag value. executeBindings() is the only place it is cleared.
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

    /**
     * Returns false for any variable, id or object.
     */
    @Override
    public final boolean onFieldChange(int variableId, Object list, int id) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        return true;
    }
}
