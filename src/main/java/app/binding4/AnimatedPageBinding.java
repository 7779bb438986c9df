/*
 * Resolves the views of an inflated root into a six-slot array and feeds five of them to
 * AnimatedPageBaseBinding. Construction ends by marking the binding dirty and requesting a rebind.
 * The rebind only resets mDirtyFlags, because this class has no variables and writes no view, so
 * the views keep whatever state the layout and the screens give them.
 */
package app.binding4;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class AnimatedPageBinding extends AnimatedPageBaseBinding {

    // view id -> slot in the array returned by ViewDataBinding.c1
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ani_button, 1);
        sViewsWithIds.put(R.id.tv_title1, 2);
        sViewsWithIds.put(R.id.tv_ani_desc1, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.bottomTips, 5);
    }
    /**
     * Every bit is set (-1) until invalidateAll() in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public AnimatedPageBinding(View root) {
        this(null, root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private AnimatedPageBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5]
            , (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3]
            , (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks it up
        // for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind pass is due; after construction, 0x1 is the only
                // value ever set.
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object list, int id) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Accepts every id and stores nothing.
        return true;
    }
}
