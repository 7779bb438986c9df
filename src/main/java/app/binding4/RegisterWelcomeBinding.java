/*
 * Binds an inflated root with twelve mapped views. mapBindings yields a thirteen-slot array from
 * the twelve ids in sViewsWithIds plus the root in slot 0, and six entries go to
 * ContentBindingBase. The other mapped views, such as tv_welcome, tv_title and tv_desc, are not
 * stored. As in the other bindings here, the bind cycle only sets and clears mDirtyFlags under the
 * lock on this.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class RegisterWelcomeBinding extends ContentBindingBase {

    // view id -> slot in the array returned by ViewDataBinding.c1
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 1);
        sViewsWithIds.put(R.id.tv_welcome, 2);
        sViewsWithIds.put(R.id.tv_aiphone, 3);
        sViewsWithIds.put(R.id.cl2, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.cl3, 7);
        sViewsWithIds.put(R.id.tv_app_desc, 8);
        sViewsWithIds.put(R.id.tvHaveAccount, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
        sViewsWithIds.put(R.id.btn_continue, 11);
        sViewsWithIds.put(R.id.reg_hint, 12);
    }
    /**
     * Starts with every bit set (-1). The invalidateAll() call in the constructor replaces this with 0x1
     * before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public RegisterWelcomeBinding(View root) {
        // 13 must stay one above the highest slot, 12 (reg_hint).
        this(null, root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }
    private RegisterWelcomeBinding(Object bindingComponent, View root, Object[] bindings) {
        // Views are passed in ContentBindingBase's parameter order: btn_continue as an AIButton,
        // cl1 and cl3 as ConstraintLayouts, then reg_hint, tvHaveAccount and tv_login as
        // TextViews. cl2 gets a slot but is not passed.
        super(bindingComponent, root
            , (AIButton) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so the fields and the tag are in place before requestRebind() runs.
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
            // Reports true from construction until the first bind pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a bind pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object list, int id) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
