/*
 * Holds the root layout and three text views of a balance list item and keeps only a
 * pending-rebind flag, writing no data into the views. The views come in through the constructor.
 * The dirty flags start with all bits set. invalidateAll sets one bit and requests a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether any bit is left.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of your_balance_list_item, built by the subscription module mapper.
 */
public final class YourBalanceListItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // balanceText is put first but takes slot 3, after titleText at 1 and timeText at 2. The
        // slot, not the put order, fixes its index in a mapped view array.
        sViewsWithIds.put(R.id.balanceText, 3);
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.timeText, 2);
    }

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final TextView balanceText;

    public final TextView titleText;

    public final TextView timeText;

    public YourBalanceListItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView balanceText, TextView titleText, TextView timeText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and keeps nothing, so setting any variable succeeds and never
     * changes the views.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
