/*
 * Binds a dialog layout whose seventeen id-mapped views are located but kept in no field, so no
 * binding pass updates a view. The constructor maps the root into 18 slots, clears the root's tag,
 * stores the binding on the root and schedules a pass through invalidateAll(). That pass, like
 * every later one, only zeroes the flags. A DialogCallback may be passed as variable 2, but it is
 * cast and then dropped.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.PlainBaseBinding;
import app.dialog.DialogCallback;

import com.aiphone.secondphonenumber.R;

public final class BalanceDialogBinding extends PlainBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cl, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.memo, 4);
        sViewsWithIds.put(R.id.remain_time, 5);
        sViewsWithIds.put(R.id.has_net, 6);
        sViewsWithIds.put(R.id.sub_recyclerView, 7);
        sViewsWithIds.put(R.id.sub_info, 8);
        sViewsWithIds.put(R.id.txt_continue, 9);
        sViewsWithIds.put(R.id.no_net, 10);
        sViewsWithIds.put(R.id.no_net_img, 11);
        sViewsWithIds.put(R.id.title_no_net, 12);
        sViewsWithIds.put(R.id.subtitle_no_net, 13);
        sViewsWithIds.put(R.id.txt_retry, 14);
        sViewsWithIds.put(R.id.balance, 15);
        sViewsWithIds.put(R.id.notes_txt, 16);
        sViewsWithIds.put(R.id.ivClose, 17);
    }
    /**
     * -1 is replaced by 0x2 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public BalanceDialogBinding(@NonNull View root) {
        // 18 is one slot for the root plus the seventeen ids above, numbered 1 to 17.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private BalanceDialogBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Only the root goes to the base class; none of the mapped views are passed on.
        super(null, 0, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 returns true and any other id returns false. A value that is not a DialogCallback
        // fails the cast with a ClassCastException, while null passes.
        if (2 == variableId) {
            // accepted, but not bound by this layout
            DialogCallback viewModel = (DialogCallback) (Object) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, since nothing
            // else resets them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
