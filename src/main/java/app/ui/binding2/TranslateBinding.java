/*
 * Binds the translate screen. mapBindings fills a 26-slot array from the view-id table and from
 * two includes of the same item layout, which arrive as the nested SpeakBaseBindings itemTransFrom
 * and itemTransTo. The constructor registers both as contained bindings and clears layout tags,
 * then invalidateAll marks this binding dirty and invalidates both children. Execution, pending
 * checks, invalidation and the lifecycle owner are each forwarded to both children, so all three
 * refresh together; onFieldChange turns notices from the two local fields into dirty bits.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class TranslateBinding extends TranslateBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray viewIds;
    // bit 0: itemTransFrom, bit 1: itemTransTo, bit 2: the whole layout
    public long mDirtyFlags = -1L;

    static {
        String[] layoutNames = {"include_item_txt_trans_fun_view", "include_item_txt_trans_fun_view"};
        // The view at slot 1 holds two includes of the same layout, whose bindings land in slots 2
        // and 3; these are the slots the constructor casts to SpeakBaseBinding.
        includedLayouts.setIncludes(1, layoutNames, new int[]{2, 3}, new int[]{R.layout.include_item_txt_trans_fun_view, R.layout.include_item_txt_trans_fun_view});
        viewIds = new SparseIntArray();
        // Ids 4 to 25 each take one slot; clTitle, ivTopSwitch, ivSwitch and tvNewTrans are
        // mapped, but no field keeps them.
        viewIds.put(R.id.clTitle, 4);
        viewIds.put(R.id.ivBack, 5);
        viewIds.put(R.id.tvTitle, 6);
        viewIds.put(R.id.clTopChangeLangView, 7);
        viewIds.put(R.id.ivTopSwitch, 8);
        viewIds.put(R.id.tvTopLangFrom, 9);
        viewIds.put(R.id.pbDetectLoading, 10);
        viewIds.put(R.id.tvTopLangTo, 11);
        viewIds.put(R.id.svInputView, 12);
        viewIds.put(R.id.edInputText, 13);
        viewIds.put(R.id.ivClear, 14);
        viewIds.put(R.id.line, 15);
        viewIds.put(R.id.svTransView, 16);
        viewIds.put(R.id.edTranslateText, 17);
        viewIds.put(R.id.viewLoading, 18);
        viewIds.put(R.id.ivShowDetail, 19);
        viewIds.put(R.id.clBottomView, 20);
        viewIds.put(R.id.ivSwitch, 21);
        viewIds.put(R.id.tvLangFrom, 22);
        viewIds.put(R.id.tvLangTo, 23);
        viewIds.put(R.id.flNewTrans, 24);
        viewIds.put(R.id.tvNewTrans, 25);
    }

    public TranslateBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 26, includedLayouts, viewIds));
    }

    // bindings holds the mapped views and included bindings of the layout; index 0 is the root
    private TranslateBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; slot 0, the root
        // RelativeLayout, becomes rootLayout.
        super(null, root, (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[7], (EditText) bindings[13],
                (EditText) bindings[17], (FrameLayout) bindings[24], (SpeakBaseBinding) bindings[2],
                (SpeakBaseBinding) bindings[3], (ImageView) bindings[5],
                (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[19], (View) bindings[15],
                (ProgressBar) bindings[10], (RelativeLayout) bindings[0], (ScrollView) bindings[12],
                (ScrollView) bindings[16], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[11], (View) bindings[18]);
        // setContainedBinding makes the child route its rebind requests through this binding; the
        // null check skips a child whose slot was empty.
        androidx.databinding.ViewDataBinding transFrom = itemTransFrom;
        if (transFrom != null) {
            setContainedBinding(transFrom);
        }
        androidx.databinding.ViewDataBinding transTo = itemTransTo;
        if (transTo != null) {
            setContainedBinding(transTo);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        // The slot 1 container and the root carry the tags that mapBindings reads; both are
        // cleared once mapping is done.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The children run in the same pass, after this binding's flags are cleared, so their own
        // changes are applied even when this binding has none.
        executeBindingsOn(itemTransFrom);
        executeBindingsOn(itemTransTo);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so the group is rebound together.
        if (itemTransFrom.hasPendingBindings()) {
            return true;
        }
        if (itemTransTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 0 and 1 are dropped; the children are invalidated
            // next and keep their own dirty state.
            mDirtyFlags = 4L;
        }
        itemTransFrom.invalidateAll();
        itemTransTo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0 and local field 1 sets bit 1, but only for fieldId 0, the
        // all-fields notice. For example, local field 1 with fieldId 3 returns false and leaves
        // the flags unchanged, and any other local field id also returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to this binding first and then to both children, so observers in the
        // included layouts follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemTransFrom.setLifecycleOwner(lifecycleOwner);
        itemTransTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
