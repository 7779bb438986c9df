/*
 * Binds a dialog layout whose root ConstraintLayout holds a close image, two text views and a
 * scroll view, and hands four of them to ScrollTextBaseBinding. mapBindings finds the views once
 * and puts them in a five-slot array indexed as in sViewsWithIds, with the root at slot 0. The
 * only state is mDirtyFlags. invalidateAll sets it, an observed change with field id 0 ORs in bit
 * 1, and executeBindings clears it without writing to any view, so hasPendingBindings turns false
 * after each rebind.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aiphone.secondphonenumber.R;

public final class AboutDialogBinding extends ScrollTextBaseBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 1 to 4 must match the
     * casts in the private constructor, or construction throws ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.sl, 3);
        sViewsWithIds.put(R.id.textView, 4);
    }

    public AboutDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private AboutDialogBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ScrollView) bindings[3], (AppCompatTextView) bindings[4]);
        // view without a field in the base binding, only type-checked
        TextView textView2 = (TextView) bindings[2];
        // Every bit is set until invalidateAll below narrows the value to 2, so the binding
        // reports pending work before its first executeBindings.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on root under the R.id.dataBinding key.
        root.setTag(R.id.dataBinding, this);
        // Bit 2 marks a full rebind, and requestRebind then leads to executeBindings, which zeroes
        // the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * The result depends only on fieldId. Field id 0 ORs bit 1 into the flags and returns true,
     * and any other id returns false with the flags unchanged; for example, flags 0 become 1, so
     * hasPendingBindings turns true.
     */
    private boolean onChangeVText(final LiveData contentObj, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variableId 22 returns true, and the variable must also be an LiveData or the cast throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            // only type-checked, the value is not kept
            LiveData vText = (LiveData) (Object) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVText((LiveData) obj, fieldId);
        }
        return false;
    }
}
