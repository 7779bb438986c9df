/*
 * Concrete binding for a person-info screen that locates seventeen id-bearing views, hands
 * fourteen of them to the CallPanelBinding base and tags the root so data binding can find it. It
 * binds no data: setVariable accepts only id 23, executeBindings only clears the dirty flags, and
 * onFieldChange reports no change.
 */
package app.binding;

import ai.braw.aicall.record.CallRecordPersonInfoVm;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class CallRecordPersonInfoBinding extends CallPanelBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * table uses slots 1 to 17.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backTb, 1);
        sViewsWithIds.put(R.id.avatarFl, 2);
        sViewsWithIds.put(R.id.avatarImageIv, 3);
        sViewsWithIds.put(R.id.photoFlagIv, 4);
        sViewsWithIds.put(R.id.nameTv, 5);
        sViewsWithIds.put(R.id.tv_number_name, 6);
        sViewsWithIds.put(R.id.opt, 7);
        sViewsWithIds.put(R.id.callLl, 8);
        sViewsWithIds.put(R.id.textLl, 9);
        sViewsWithIds.put(R.id.subTitleLl, 10);
        sViewsWithIds.put(R.id.callTypeTv, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.contactInfoLl, 13);
        sViewsWithIds.put(R.id.addToContactLl, 14);
        sViewsWithIds.put(R.id.blockNumberLl, 15);
        sViewsWithIds.put(R.id.blockLogoIv, 16);
        sViewsWithIds.put(R.id.blockTxtTV, 17);
    }

    public CallRecordPersonInfoBinding(View _root) {
        // 18 slots cover the root at index 0 plus the 17 ids in sViewsWithIds.
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(null, _root, 18, null, sViewsWithIds));
    }

    private CallRecordPersonInfoBinding(View _root, Object[] bindings) {
        // Slots 1, 2 and 10 are not passed to the base, which is why they are only cast below.
        super(null, _root, (LinearLayout) bindings[14], (ImageView) bindings[3],
                (ImageView) bindings[16], (LinearLayout) bindings[15],
                (TextView) bindings[17], (LinearLayout) bindings[8],
                (TextView) bindings[11], (LinearLayout) bindings[13],
                (TextView) bindings[5], (LinearLayout) bindings[7],
                (ImageView) bindings[4], (RecyclerView) bindings[12],
                (LinearLayout) bindings[9], (TextView) bindings[6]);
        // these views are type-checked but not kept by the base binding
        FrameLayout avatarFl = (FrameLayout) bindings[2];
        AITitleBar backTb = (AITitleBar) bindings[1];
        LinearLayout subTitleLl = (LinearLayout) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, so hasPendingBindings reports true until the next executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException if variable is not a CallRecordPersonInfoVm; any
        // other id makes the method return false.
        if (23 == variableId) {
            CallRecordPersonInfoVm viewModel = (CallRecordPersonInfoVm) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated here.
            mDirtyFlags = 0;
        }
        }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
