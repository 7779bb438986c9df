/*
 * Data binding for a dialog with close, confirm, indicator, hint and pager views, which it finds
 * by id and hands to PagerDialogBaseBinding. It binds no expressions. dirtyFlags only records that
 * a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aiphone.secondphonenumber.R;

public final class PreviewDialogBinding extends PagerDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.close, 1);
        sparseintarray.put(R.id.title, 2);
        sparseintarray.put(R.id.scrollView2, 3);
        sparseintarray.put(R.id.titleHint, 4);
        sparseintarray.put(R.id.viewPager, 5);
        sparseintarray.put(R.id.indicator, 6);
        sparseintarray.put(R.id.confirm, 7);
    }

    public long dirtyFlags;

    public PreviewDialogBinding(View view) {
        // There are eight slots: the root ConstraintLayout at 0 and the seven ids at 1 to 7, as
        // listed in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private PreviewDialogBinding(View view, Object[] bindings) {
        // Slots 1, 7, 6, 4 and 5 are passed in the order the base constructor takes them.
        super(null, view, (ImageView) bindings[1], (AIButton) bindings[7], (TextView) bindings[6],
                (TextView) bindings[4], (ViewPager2) bindings[5]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object baseviewmodel) {
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a rebind does; afterwards hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
