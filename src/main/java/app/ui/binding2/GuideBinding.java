/*
 * Collects a ten-slot view array from an inflated layout and passes the two rows, their TextViews
 * and the title bar to GuideBaseBinding. It then marks the binding dirty. Nothing is bound from
 * data, and invalidateAll, hasPendingBindings and executeBindings share only dirtyFlags under the
 * object's lock.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class GuideBinding extends GuideBaseBinding  {

    /**
     * The title bar's id is R.id.titlebar, all lower case. Its slot 1 becomes the base's titleBar
     * field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.rightHeadphones, 5);
        sViewsWithIds.put(R.id.rightHeadphonesGet, 6);
        sViewsWithIds.put(R.id.rightEnglish, 7);
        sViewsWithIds.put(R.id.rightEnglishGet, 8);
        sViewsWithIds.put(R.id.bottomDesc, 9);
    }
    public long dirtyFlags = -1L;

    public GuideBinding(View root) {
        // The length of 10 covers the root at slot 0 plus the nine mapped slots.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private GuideBinding(View root, Object[] bindings) {
        // Slots 7 and 8 come first because the base takes the rightEnglish pair before the
        // rightHeadphones pair (slots 5 and 6). The row and text types repeat, so swapping the
        // pairs still compiles.
        super(null, root, (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (AITitleBar) bindings[1]
        );
        // views that are only type-checked, the base binding keeps no field for them
        LinearLayout bottomDesc = (LinearLayout) bindings[9];
        ImageView icon = (ImageView) bindings[2];
        AppCompatTextView subtitle = (AppCompatTextView) bindings[4];
        AppCompatTextView title = (AppCompatTextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under R.id.dataBinding on the root once the root's mapping tag has
        // been cleared.
        root.setTag(R.id.dataBinding, this);
        // Replaces the starting -1 with 1 and schedules the rebind that later clears it.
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
        // Returns true for any id without storing the value.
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
