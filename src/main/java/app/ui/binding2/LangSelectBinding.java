/*
 * Collects nine tagged views into a ten-slot array, hands all nine to ImageListBaseBinding and
 * marks the binding dirty. No variables or observable fields are bound, so executeBindings only
 * clears dirtyFlags, which is read and written under the object's lock.
 */
package app.ui.binding2;

import ai.braw.common.widget.TopFadingEdgeRecyclerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class LangSelectBinding extends ImageListBaseBinding  {

    /**
     * Slots 1 through 9 follow the entry order, with slot 0 kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remoteLangLayout, 1);
        sViewsWithIds.put(R.id.remoteLangName, 2);
        sViewsWithIds.put(R.id.exchangeLang, 3);
        sViewsWithIds.put(R.id.localLangLayout, 4);
        sViewsWithIds.put(R.id.localLangName, 5);
        sViewsWithIds.put(R.id.localRecycle, 6);
        sViewsWithIds.put(R.id.localInput, 7);
        sViewsWithIds.put(R.id.soundStatus, 8);
        sViewsWithIds.put(R.id.close_img, 9);
    }
    public long dirtyFlags = -1L;

    public LangSelectBinding(View root) {
        // The array length of 10 must exceed the highest slot, 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private LangSelectBinding(View root, Object[] bindings) {
        // Arguments follow ImageListBaseBinding's parameter order, so slot 9 (close_img) comes
        // first and slot 8 last. Every mapped slot is passed, so no view is only type-checked
        // here. Four arguments are ImageView (slots 9, 3, 7 and 8), and a swapped index among them
        // compiles but binds the wrong view.
        super(null, root, (ImageView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TopFadingEdgeRecyclerView) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[8]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's mapping tag is cleared on the line above before the binding is stored under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags from -1 to 1 and schedules a rebind.
        invalidateAll();
    }
    // marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    // whether any dirty flags are set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object objects, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags=0L;
        }
    }
}
