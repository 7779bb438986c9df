/*
 * Binds the number-list screen: thirteen views found by id plus the root ConstraintLayout at slot
 * 0. The private constructor passes ten of them to NumberListBaseBinding in that class's parameter
 * order and casts the other three. It then tags the root with this binding and calls
 * invalidateAll. With no variables, invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear the dirty flag under the instance lock.
 */
package app.databinding;

import ai.braw.common.widget.CreateNewNumberView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class NumberListBinding extends NumberListBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title_cl, 1);
        viewIdToIndex.put(R.id.ivBack, 2);
        viewIdToIndex.put(R.id.tvTitle, 3);
        viewIdToIndex.put(R.id.flRightContainer, 4);
        viewIdToIndex.put(R.id.credit_num, 5);
        viewIdToIndex.put(R.id.ivRight, 6);
        viewIdToIndex.put(R.id.sub_expired_layout, 7);
        viewIdToIndex.put(R.id.renew_tips, 8);
        viewIdToIndex.put(R.id.sub_title, 9);
        viewIdToIndex.put(R.id.sub_status, 10);
        viewIdToIndex.put(R.id.ivRightArrow, 11);
        viewIdToIndex.put(R.id.number_rv, 12);
        viewIdToIndex.put(R.id.add_new_line_cl, 13);
    }
    public NumberListBinding(View root) {
        // 14 is the thirteen id slots plus slot 0.
        this(root, mapBindings(null, root, 14, null, viewIdToIndex));
    }

    private NumberListBinding(View root, Object[] bindings) {
        // Slot to field, by id: add_new_line_cl to addNewLine, credit_num to creditNum,
        // flRightContainer to rightContainer, ivBack to backIcon, ivRightArrow to rightArrowIcon,
        // number_rv to numberList, renew_tips to renewTips, sub_expired_layout to
        // subExpiredLayout, sub_status to subStatus, sub_title to subTitle.
        super(null, root, (CreateNewNumberView) bindings[13], (TextView) bindings[5],(ConstraintLayout) bindings[4],
                (ImageView) bindings[2],(ImageView) bindings[11],(RecyclerView) bindings[12],
                (TextView) bindings[8],(ConstraintLayout) bindings[7],(TextView) bindings[10],(TextView) bindings[9]);
        
        // Bound views without a field in the base binding
        ImageView rightIcon = (ImageView) bindings[6];
        ConstraintLayout titleLayout = (ConstraintLayout) bindings[1];
        TextView titleText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind; no values are written to the views.
        synchronized (this) { mDirtyFlags = 0; }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int field) { return false; }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return false;
    }
    @Override
    public final boolean setVariable(int index, Object obj) {
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }
}
