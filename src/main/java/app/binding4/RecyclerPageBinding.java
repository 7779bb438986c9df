/*
 * Turns an inflated root into a nine-slot view array and keeps four entries as fields: btn_go, cl,
 * recycle and tvInvitation. The title, description, image and bottom-tips views are mapped but not
 * stored. After construction, the rebind cycle only switches mDirtyFlags between 0x1 and 0, since
 * no variables or observed fields exist.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.talk.ai.at.ui.report.view.ScrollLoopRecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class RecyclerPageBinding extends RecyclerPageBaseBinding {

    // view id -> slot in the array returned by ViewDataBinding.c1
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_desc, 3);
        sViewsWithIds.put(R.id.img_vision, 4);
        sViewsWithIds.put(R.id.recycle, 5);
        sViewsWithIds.put(R.id.bottomTips, 6);
        sViewsWithIds.put(R.id.btn_go, 7);
        sViewsWithIds.put(R.id.tvInvitation, 8);
    }
    /**
     * Every bit is set (-1) until invalidateAll() in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public RecyclerPageBinding(View root) {
        // 9 is the root in slot 0 plus slots 1 to 8.
        this(null, root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private RecyclerPageBinding(Object bindingComponent, View root, Object[] bindings) {
        // The casts depend on the layout: recycle must be a ScrollLoopRecyclerView and btn_go an
        // AIButton, or construction throws ClassCastException.
        super(bindingComponent, root
            , (AIButton) bindings[7], (ConstraintLayout) bindings[1]
            , (ScrollLoopRecyclerView) bindings[5], (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so that a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Only the flag is reset; the bind pass changes no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object list, int id) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Any id is accepted, and no variable is stored.
        return true;
    }
}
