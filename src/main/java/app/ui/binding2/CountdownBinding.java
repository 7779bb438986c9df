/*
 * Binds a FrameLayout-rooted layout with a countdown view, message containers and two text views.
 * The public constructor gathers views from the inflated tree by the ids in sViewIds. The private
 * one casts each slot to the type AbstractCountdownBinding expects, then registers the binding on
 * the root and marks it dirty. No variables exist, so executeBindings has nothing to apply and
 * only clears the flag.
 */
package app.ui.binding2;

import ai.braw.common.widget.AICountdownView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class CountdownBinding extends AbstractCountdownBinding  {

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.layoutRoot, 1);
        sViewIds.put(R.id.layoutMessage, 2);
        sViewIds.put(R.id.ivExpandIcon, 3);
        sViewIds.put(R.id.countdown_view, 4);
        sViewIds.put(R.id.tvMessage, 5);
        sViewIds.put(R.id.tvTransMessage, 6);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public CountdownBinding(View root)  {
        // The array has 7 slots: six ids mapped to slots 1 through 6, plus slot 0 for the root
        // FrameLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewIds));
    }
    private CountdownBinding(View root, Object[] bindings) {
        // Slot order and parameter order differ. countdown_view sits in slot 4 but is the first
        // view argument, and layoutRoot in slot 1 comes fourth. A wrong index throws
        // ClassCastException here, or silently binds the wrong view when the types match, as with
        // the two AppCompatTextView slots 5 and 6.
        super(null, root,
        (AICountdownView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[2], (LinearLayout) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Running invalidateAll last, after every field is assigned, ensures the scheduled rebind
        // sees a fully built binding.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
